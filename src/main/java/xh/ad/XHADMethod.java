/*
 * Entry point a host app drives: applicationInit stores the context and fills the shared XHBean
 * package fields from the ad_data.xh asset, and the lifecycle hooks then hand events to XHTjUtils.
 * register and pay each send a report request and a control request. The callback passed with the
 * control request logs a conversion, depending on the control reply. submitRole branches on the
 * event type: a new role sends a report plus a register control request, and a level-up sends only
 * a report. The remaining hooks only log.
 */
package xh.ad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import org.json.JSONException;
import org.json.JSONObject;

import xh.ad.utils.XHTjUtils;
import xh.jh.base.bean.XHBean;
import xh.jh.base.info.XHPayInfo;
import xh.jh.base.info.XHRoleData;
import xh.jh.base.utils.XHDebugUtils;
import xh.jh.base.utils.XHFileUtils;

/** The entry the host loads. */
public class XHADMethod implements XHADLifeCycle {

    /**
     * Set only by applicationInit and read by submitRole for create-role events, so it is null
     * until applicationInit has run.
     */
    private Context context;

    @Override
    public void applicationInit(Context context) {
        this.context = context;
        // XHBean fields are static, so these values are shared by every request made later in the
        // process.
        XHBean.package_name = context.getPackageName();
        XHBean.package_id = getPackageId(context);
    }

    @Override
    public void oncreateInit(Activity activity) {
        // The activation report; XHADMethodTest expects exactly one POST to active, with the asset
        // text as its data field.
        XHTjUtils.activeReport(activity);
    }

    public void register(Activity activity, String userId) {
        XHTjUtils.registerReport(activity, userId);
        // Both requests go out back to back without waiting for each other; the callback logs the
        // register conversion only when the control reply calls for it.
        XHTjUtils.registerControl(activity, userId, new XHADMethodRegisterCallBack(this));
    }

    public void pay(Activity activity, XHPayInfo payInfo) {
        XHTjUtils.payReport(activity, payInfo);
        // Same pattern as register; the payment callback receives the amount to report, which in
        // the tests is the server's total rather than the order's own amount.
        XHTjUtils.payControl(activity, payInfo, new XHADMethodPayCallBack(this));
    }

    @Override
    public void submitRole(XHRoleData roleData) {
        // Only types 1 (create role) and 2 (level up) send anything; any other type, such as 0, is
        // ignored silently.
        if (roleData.getType() == XHRoleData.TYPE_CREATE_ROLE) {
            XHTjUtils.createReport(roleData);
            // A new role also sends a register control request for the role's user through the
            // stored context, with a callback that logs a create-role conversion instead of a
            // register one.
            XHTjUtils.registerControl(context, roleData.getUserId(), new XHADMethodCreateRoleCallBack(this));
        } else if (roleData.getType() == XHRoleData.TYPE_LEVEL_UP) {
            XHTjUtils.upgradeReport(roleData);
        }
    }

    @Override
    public String getPackageId(Context context) {
        try {
            // Reads and parses the whole asset on every call, and no result is cached.
            return new JSONObject(new String(XHFileUtils.readFile(context, "ad_data.xh"))).getString("package_id");
        } catch (JSONException e) {
            XHDebugUtils.e(e.toString());
            return "";
        }
    }

    /**
     * This hook and the ones below only log and read none of their arguments, so null arguments
     * are accepted.
     */
    @Override
    public void logout(Activity activity) {
        XHDebugUtils.i("logout is call");
    }

    @Override
    public void exit() {
        XHDebugUtils.i("exit is call");
    }

    @Override
    public void onNewIntent(Intent intent) {
        XHDebugUtils.i("onNewIntent is call");
    }

    @Override
    public void onStart(Activity activity) {
        XHDebugUtils.i("onStart is call");
    }

    @Override
    public void onRestart(Activity activity) {
        XHDebugUtils.i("onRestart is call");
    }

    @Override
    public void onPause(Activity activity) {
        XHDebugUtils.i("onPause is call");
    }

    @Override
    public void onResume(Activity activity) {
        XHDebugUtils.i("onResume is call");
    }

    @Override
    public void onStop(Activity activity) {
        XHDebugUtils.i("onStop is call");
    }

    @Override
    public void onDestroy(Activity activity) {
        XHDebugUtils.i("onDestroy is call");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        XHDebugUtils.i("onActivityResult is call");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        XHDebugUtils.i("onRequestPermissionsResult is call");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        XHDebugUtils.i("onConfigurationChanged is call");
    }
}
