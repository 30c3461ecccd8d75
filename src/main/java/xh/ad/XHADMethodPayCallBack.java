/*
 * Receives the amount passed on after a pay-control check and logs it as a paid-conversion report.
 */
package xh.ad;

import xh.ad.callback.XHPayControlCallBack;
import xh.jh.base.utils.XHDebugUtils;

class XHADMethodPayCallBack implements XHPayControlCallBack {

    final XHADMethod xhADMethod;

    XHADMethodPayCallBack(XHADMethod xhADMethod) {
        this.xhADMethod = xhADMethod;
    }

    @Override
    public void report(double allAmount) {
        XHDebugUtils.i("投放上报:付费转化 amount:" + allAmount);
    }
}
