/*
 * Checks each XHADMethod entry against a MockWebServer that records every request's path and
 * decoded fields in a queue. It answers with a canned envelope chosen by path. Each test calls a
 * method, drains the requests it expects with take, compares fields and signs, then waits for the
 * log line its callback writes.
 */
package xh.ad;

import android.app.Activity;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.*;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import xh.jh.base.info.XHPayInfo;
import xh.jh.base.info.XHRoleData;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class XHADMethodTest {

    /**
     * Shared by all tests and started once in startServer.
     */
    private static final MockWebServer SERVER = new MockWebServer();
    /**
     * Filled on the server thread and drained by take. It is static, so a request one test leaves
     * unread would be seen by the next.
     */
    private static final BlockingQueue<String[]> REQUESTS = new LinkedBlockingQueue<>();
    /**
     * The expected content of the ad_data.xh test asset, trailing newline included; it is both the
     * data field and the text at the start of each signed input.
     */
    private static final String DATA = "{\"package_id\":\"1001\"}\n";

    private final XHADMethod method = new XHADMethod();
    private Activity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        SERVER.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Joins the query, which holds the common parameters, with the form body, so one
                // string shows every field in order, query first.
                String fields = URLDecoder.decode(request.getRequestUrl().encodedQuery() + "&" + request.getBody().readUtf8());
                REQUESTS.add(new String[]{request.getRequestUrl().encodedPath(), fields});
                String path = request.getPath();
                // Control paths get sfsb 1 and amount 12.5. active, register and pay, whose
                // getPath includes the query string, get null. Anything else, such as upgrade,
                // gets an empty list.
                String data = path.contains("_control") ? "{\"sfsb\":1,\"amount\":12.5}"
                        : path.matches("/(active|register|pay)\\?.*") ? "null" : "[]";
                // An empty user id shows up as user_id=& because another field follows it, so
                // register with an empty user is answered with code 1.
                int code = fields.contains("user_id=&") ? 1 : 0;
                return new MockResponse().setBody("{\"code\":" + code + ",\"msg\":\"ok\",\"data\":" + data + "}");
            }
        });
        SERVER.start();
        // Runs before any test sends a request; every test expects its requests to arrive in
        // REQUESTS.
        System.setProperty("xh.ad.base_url", SERVER.url("/").toString());
    }

    @Before
    public void setUp() {
        // Runs before every test, so XHBean's package fields and the stored context are set.
        method.applicationInit(RuntimeEnvironment.getApplication());
        activity = Robolectric.setupActivity(Activity.class);
    }

    @Test
    public void hooksAndActivationWithCommonParams() throws Exception {
        method.onResume(activity);
        assertTrue(logged("onResume is call"));
        method.oncreateInit(activity);
        // Activation sends exactly one request: the common parameters lead the decoded string, and
        // the asset text and its sign end it.
        String active = take(1).get("/active");
        assertTrue(active.startsWith("package_name=xh.ad&package_id=1001&"));
        assertTrue(active.endsWith("&data=" + DATA + "&sign=47536c069b4835a29a06592355087e52"));
        awaitLog("激活请求成功");
    }

    @Test
    public void registerSendsReportAndControlThenReportsConversion() throws Exception {
        method.register(activity, "u1");
        Map<String, String> requests = take(2);
        // Register and its control share the same fields and sign, which hashes the asset text
        // followed by u1.
        String fields = "&data=" + DATA + "&user_id=u1&sign=e104ba0bcca05ae84d5356ac996ba66b";
        assertTrue(requests.get("/register").endsWith(fields));
        assertTrue(requests.get("/register_control").endsWith(fields));
        awaitLog("投放上报:注册转化");
    }

    @Test
    public void refusedControlReportsNoConversion() throws Exception {
        // Both requests still go out, but the server refuses them, so the test expects the failure
        // log and no conversion.
        method.register(activity, "");
        take(2);
        awaitLog("投放上报:注册上报失败");
        assertFalse(logged("投放上报:注册转化"));
    }

    @Test
    public void paySendsReportAndControlThenReportsServerAmount() throws Exception {
        method.pay(activity, new XHPayInfo("u1", "t1", "6.00"));
        Map<String, String> requests = take(2);
        String fields = "&user_id=u1&trade_no=t1&amount=6.00&sign=71c34359c9e0d98ca2014cc72f7215bd";
        assertTrue(requests.get("/pay").endsWith(fields));
        assertTrue(requests.get("/pay_control").endsWith(fields));
        // The conversion carries the server's 12.5, not the order's 6.00.
        awaitLog("投放上报:付费转化 amount:12.5");
    }

    @Test
    public void roleEventsReportCreationAndLevelUpOnly() throws Exception {
        // Type 0 must send nothing: three calls give exactly three requests, and the isEmpty check
        // below rules out a fourth.
        method.submitRole(new XHRoleData(0, "u1", "r1", "1"));
        method.submitRole(new XHRoleData(XHRoleData.TYPE_LEVEL_UP, "u1", "r1", "2"));
        method.submitRole(new XHRoleData(XHRoleData.TYPE_CREATE_ROLE, "u1", "r1", "1"));
        Map<String, String> requests = take(3);
        assertTrue(requests.get("/upgrade").endsWith("&user_id=u1&role_id=r1&role_level=2"));
        assertTrue(requests.get("/create_role").endsWith("&user_id=u1&role_id=r1&role_level=1"));
        assertTrue(requests.get("/register_control").endsWith("&user_id=u1&sign=e104ba0bcca05ae84d5356ac996ba66b"));
        awaitLog("投放上报:升级上报成功");
        awaitLog("投放上报:创角转化");
        assertTrue(REQUESTS.isEmpty());
    }

    @Test
    public void adRevenueSendsEveryFieldAndInvalidJsonNothing() throws Exception {
        // The invalid JSON sends no request, while in the valid call the top-level key ad becomes
        // its own field after data and type.
        method.onGameAdMaster(activity, "not json", "{}");
        method.onGameAdMaster(activity, "{\"ad\":{\"id\":7}}", "{\"t\":1}");
        assertTrue(take(1).get("/ad_revenue").endsWith("&data=" + DATA + "&type={\"t\":1}&ad={\"id\":7}"));
        awaitLog("投放上报:广告变现数据上报成功");
        assertTrue(REQUESTS.isEmpty());
    }

    private static Map<String, String> take(int count) throws Exception {
        Map<String, String> requests = new HashMap<>();
        for (int i = 0; i < count; i++) {
            // Waits up to 10 seconds per request; on a timeout poll returns null and the array
            // access fails the test. Requests are keyed by path, so two to one path keep only the
            // last.
            String[] request = REQUESTS.poll(10, TimeUnit.SECONDS);
            requests.put(request[0], request[1]);
        }
        return requests;
    }

    private static void awaitLog(String text) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!logged(text)) {
            assertTrue("not logged: " + text, System.currentTimeMillis() < deadline);
            // Lets callbacks posted to the main looper run before checking again; the assert above
            // fails after 10 seconds.
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static boolean logged(String text) {
        return ShadowLog.getLogsForTag("XHAD").stream().anyMatch(item -> item.msg.contains(text));
    }
}
