/*
 * Handles the response to the role-upgrade report from XHTjUtils.upgradeReport; success and
 * failure are only logged, and the response contents are ignored.
 */
package xh.ad.utils;

import java.util.List;

import xh.jh.base.http.XHHttpCallback;
import xh.jh.base.utils.XHDebugUtils;

final class XHTjUpgradeCallBack implements XHHttpCallback<List<String>> {

    @Override
    public void success(List<String> list) {
        XHDebugUtils.i("投放上报:升级上报成功");
    }

    @Override
    public void error(int code, String msg) {
        XHDebugUtils.e("投放上报:升级上报失败");
    }
}
