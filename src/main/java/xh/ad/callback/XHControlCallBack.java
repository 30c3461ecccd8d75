/*
 * Serves both register and create-role conversions, and carries no data.
 */
package xh.ad.callback;

/** Reports a registration conversion. */
public interface XHControlCallBack {

    void report();
}
