package xh.ad;

import xh.ad.callback.XHControlCallBack;
import xh.jh.base.utils.XHDebugUtils;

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
        XHDebugUtils.i("投放上报:创角转化");
    }
}
