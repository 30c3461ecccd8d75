/*
 * A generic reply envelope holding a status code, a message and a payload of type T; in the tests,
 * code 0 marks success and 1 a refusal.
 */
package xh.jh.base.http;

/** The ad server's reply. */
public class XHBasicResponse<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
