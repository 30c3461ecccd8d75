/*
 * Handles the pay-control response and passes an amount to the caller's XHPayControlCallBack when
 * a report should happen; errors are only logged.
 */
package xh.ad.utils;

import xh.ad.bean.XHControlBean;
import xh.ad.callback.XHPayControlCallBack;
import xh.jh.base.http.XHHttpCallback;
import xh.jh.base.utils.XHDebugUtils;

final class XHTjPayCallBack implements XHHttpCallback<XHControlBean> {

    final XHPayControlCallBack controlCallBack;
    /**
     * The amount exactly as the payment info supplied it, kept for the case where the server
     * returns no data.
     */
    final String amount;

    XHTjPayCallBack(XHPayControlCallBack controlCallBack, String amount) {
        this.controlCallBack = controlCallBack;
        this.amount = amount;
    }

    @Override
    public void success(XHControlBean xhControlBean) {
        if (xhControlBean == null) {
            // parseDouble turns "6.00" into 6.0 but throws NumberFormatException for a non-numeric
            // string such as "abc".
            controlCallBack.report(Double.parseDouble(amount));
            return;
        }
        if (xhControlBean.getSfsb() != 0) {
            // When data is present, the server's amount is reported instead of the locally
            // supplied one.
            controlCallBack.report(xhControlBean.getAmount());
        }
    }

    @Override
    public void error(int code, String msg) {
        XHDebugUtils.e("投放上报:支付上报失败");
    }
}
