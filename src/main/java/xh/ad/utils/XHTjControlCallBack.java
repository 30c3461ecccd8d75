/*
 * Handles the register-control response and decides whether to fire the caller's
 * XHControlCallBack; a failed request is only logged.
 */
package xh.ad.utils;

import xh.ad.bean.XHControlBean;
import xh.ad.callback.XHControlCallBack;
import xh.jh.base.http.XHHttpCallback;
import xh.jh.base.utils.XHDebugUtils;

final class XHTjControlCallBack implements XHHttpCallback<XHControlBean> {

    final XHControlCallBack controlCallBack;

    XHTjControlCallBack(XHControlCallBack controlCallBack) {
        this.controlCallBack = controlCallBack;
    }

    @Override
    public void success(XHControlBean xhControlBean) {
        // A success with no data body still triggers the report, so a null bean counts the same as
        // a non-zero sfsb.
        if (xhControlBean == null) {
            controlCallBack.report();
            return;
        }
        // An sfsb of 0 suppresses the report; any other value, for example 1, triggers it.
        if (xhControlBean.getSfsb() != 0) {
            controlCallBack.report();
        }
    }

    @Override
    public void error(int code, String msg) {
        XHDebugUtils.e("投放上报:注册上报失败");
    }
}
