/*
 * success receives the decoded payload; error receives the server's code and message.
 */
package xh.jh.base.http;

/** A request's outcome. */
public interface XHHttpCallback<T> {

    void success(T data);

    void error(int code, String msg);
}
