/*
 * Drives XHADMethod through a game's whole session the way a host would, from applicationInit to
 * onDestroy, against whatever server the client is pointed at. It asserts nothing; it only waits
 * for replies so that their callbacks run.
 */
package xh.ad;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import xh.jh.base.info.XHPayInfo;
import xh.jh.base.info.XHRoleData;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** The host app's part; not a test. */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    @Test
    public void runAsAGame() throws Exception {
        XHADMethod method = new XHADMethod();
        Activity activity = Robolectric.setupActivity(Activity.class);
        method.applicationInit(activity.getApplication());
        method.initMedial(activity);
        method.oncreateInit(activity);
        method.onStart(activity);
        method.onResume(activity);
        // The hooks only log, so the null arguments here and below are accepted.
        method.onRequestPermissionsResult(1, null, null);
        method.register(activity, "u1");
        // Waits for three finished exchanges, the activation and both register requests, before
        // paying.
        awaitReplies(3);
        method.pay(activity, new XHPayInfo("u1", "t1", "6.00"));
        method.submitRole(new XHRoleData(XHRoleData.TYPE_CREATE_ROLE, "u1", "r1", "1"));
        method.submitRole(new XHRoleData(XHRoleData.TYPE_LEVEL_UP, "u1", "r1", "2"));
        method.onGameAdMaster(activity, "{\"revenue\":1}", "{}");
        method.onActivityResult(1, 0, null);
        method.onNewIntent(null);
        method.onConfigurationChanged(null);
        method.onPause(activity);
        method.onStop(activity);
        method.onRestart(activity);
        method.logout(activity);
        method.exit();
        method.onDestroy(activity);
        // The count is cumulative: nine adds pay's two requests, the create role's two, the
        // upgrade and the ad revenue request.
        awaitReplies(9);
    }

    /**
     * Counts XHAD log lines that begin with the end-of-exchange marker until count is reached or
     * 20 seconds pass; a timeout is not a failure. The final pause and the looper idle let
     * callbacks posted to the main thread run.
     */
    private static void awaitReplies(int count) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < deadline && ShadowLog.getLogsForTag("XHAD").stream()
                .filter(item -> item.msg.startsWith("拦截器:<-- END")).count() < count) {
            Thread.sleep(10);
        }
        Thread.sleep(500);
        shadowOf(getMainLooper()).idle();
    }
}
