package xh.ad;

import xh.ad.callback.XHControlCallBack;

/**
 * Control callback tied to the XHADMethod given at construction.
 */
class XHADMethodReportCallBack implements XHControlCallBack {

    final XHADMethod xhADMethod;

    XHADMethodReportCallBack(XHADMethod xhADMethod) {
        this.xhADMethod = xhADMethod;
    }

    @Override
    public void report() {
    }
}
