/*
 * Defines the hooks a host app uses to drive an ad-reporting integration: application and activity
 * setup, logout and exit, role submission, activity lifecycle events, intent, result, permission
 * and configuration callbacks, and package id lookup. Implementers must supply every abstract
 * method, while initMedial and onGameAdMaster come with defaults. The onGameAdMaster default turns
 * a flat JSON object into a string map and passes it, with type, to XHTjUtils.gameAdMaster, which
 * sends the ad revenue report.
 */
package xh.ad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import xh.ad.utils.XHTjUtils;
import xh.jh.base.info.XHRoleData;
import xh.jh.base.utils.XHDebugUtils;

public interface XHADLifeCycle {

    void applicationInit(Context context);

    void oncreateInit(Activity activity);

    void logout(Activity activity);

    void exit();

    default void initMedial(Context context) {
        XHDebugUtils.i("initMedial is call");
    }

    default void onGameAdMaster(Context context, String jsonStr, String type) {
        XHDebugUtils.i("onGameAdMaster is call");
        try {
            // type must be valid JSON as well; an invalid one ends in the catch below
            new JSONObject(type);
            JSONObject jsonObject = new JSONObject(jsonStr);
            Map<String, String> map = new HashMap<>();

            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // optString stores each value in string form, so {"a":1} becomes the entry a ->
                // "1", and a nested object becomes its JSON text.
                map.put(key, jsonObject.optString(key));
            }

            XHTjUtils.gameAdMaster(context, map, type);
        } catch (JSONException e) {
            // If either string fails to parse, the report is skipped entirely; nothing is sent and
            // the error is only logged.
            XHDebugUtils.e(e.toString());
            XHDebugUtils.e("onGameAdMaster jsonStr 错误！！！请检查");
        }
    }

    void submitRole(XHRoleData roleData);

    void onNewIntent(Intent intent);

    void onStart(Activity activity);

    void onRestart(Activity activity);

    void onPause(Activity activity);

    void onResume(Activity activity);

    void onStop(Activity activity);

    void onDestroy(Activity activity);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onConfigurationChanged(Configuration newConfig);

    String getPackageId(Context context);

}
