/*
 * Logs the register conversion for XHADMethod.register's control request; XHADMethodTest waits for
 * this exact text, so changing it breaks that test.
 */
package xh.ad;

import xh.ad.callback.XHControlCallBack;
import xh.jh.base.utils.XHDebugUtils;

/**
 * Control callback tied to the XHADMethod given at construction.
 */
class XHADMethodRegisterCallBack implements XHControlCallBack {

    final XHADMethod xhADMethod;

    XHADMethodRegisterCallBack(XHADMethod xhADMethod) {
        this.xhADMethod = xhADMethod;
    }

    @Override
    public void report() {
        XHDebugUtils.i("投放上报:注册转化");
    }
}
