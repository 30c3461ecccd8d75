package xh.ad;

import xh.ad.callback.XHControlCallBack;

/**
 * Second control callback tied to the XHADMethod given at construction.
 */
class XHADMethodReportCallBack2 implements XHControlCallBack {

    final XHADMethod xhADMethod;

    XHADMethodReportCallBack2(XHADMethod xhADMethod) {
        this.xhADMethod = xhADMethod;
    }

    @Override
    public void report() {
    }
}
