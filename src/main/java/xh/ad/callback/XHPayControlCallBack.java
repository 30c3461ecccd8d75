/*
 * Gets the amount to report: the control reply's, or the order's own as a fallback.
 */
package xh.ad.callback;

/** Reports a payment conversion. */
public interface XHPayControlCallBack {

    void report(double allAmount);
}
