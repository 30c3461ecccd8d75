/*
 * Logs the create-role conversion for the register control request that XHADMethod.submitRole
 * sends on a new role; XHADMethodTest waits for this exact text.
 */
package xh.ad;

import xh.ad.callback.XHControlCallBack;
import xh.jh.base.utils.XHDebugUtils;

/**
 * Second control callback tied to the XHADMethod given at construction.
 */
class XHADMethodCreateRoleCallBack implements XHControlCallBack {

    final XHADMethod xhADMethod;

    XHADMethodCreateRoleCallBack(XHADMethod xhADMethod) {
        this.xhADMethod = xhADMethod;
    }

    @Override
    public void report() {
        XHDebugUtils.i("投放上报:创角转化");
    }
}
