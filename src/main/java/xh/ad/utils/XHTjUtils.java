/*
 * Sends attribution reports (activation, registration, payment, role creation, role upgrade, ad
 * revenue) and register and pay control queries to the ad server. Each method builds a fresh
 * Retrofit service through XHRetrofitUtils against one base URL, runs the call on the io scheduler
 * and delivers the result on the Android main thread. Most methods first read ad_data.xh and send
 * its contents as the first argument; the role reports send only user, role and level. The three
 * plain report methods log through their own Observer, while the rest go through request, which
 * maps the response code onto an XHHttpCallback.
 */
package xh.ad.utils;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import xh.ad.bean.XHUpdateBean;
import xh.ad.callback.XHControlCallBack;
import xh.ad.callback.XHPayControlCallBack;
import xh.ad.service.XHTjActiveReportService;
import xh.ad.service.XHTjAdRevenueReportService;
import xh.ad.service.XHTjPayReportService;
import xh.ad.service.XHTjRegisterReportService;
import xh.ad.service.XHTjRoleReportService;
import xh.jh.base.http.XHBasicResponse;
import xh.jh.base.http.XHHttpCallback;
import xh.jh.base.http.XHRetrofitUtils;
import xh.jh.base.info.XHPayInfo;
import xh.jh.base.info.XHRequestInfo;
import xh.jh.base.info.XHRoleData;
import xh.jh.base.utils.XHDebugUtils;
import xh.jh.base.utils.XHFileUtils;
import xh.jh.base.utils.XHJsonUtils;

public class XHTjUtils {

    /**
     * Read once when the class loads, from the system property xh.ad.base_url if it is set,
     * otherwise from the default; a value that has a path must end in a slash, or Retrofit's
     * baseUrl throws.
     */
    private static final String XH_AD_BASE_URL = System.getProperty("xh.ad.base_url", "https://ad-server.example");

    public static void activeReport(Context context) {
        XHDebugUtils.log("activeReport()");
        // The file bytes are decoded with the platform default charset, which on Android is UTF-8,
        // and the text is sent unchanged as the data field.
        String data = new String(XHFileUtils.readFile(context, "ad_data.xh"));
        // A new OkHttp client and Retrofit instance are built for this call, so the common
        // parameters, including the time stamp, are captured at this moment.
        new XHRetrofitUtils<XHTjActiveReportService>().getService(XH_AD_BASE_URL, XHTjActiveReportService.class)
                .activeReport(data, XHRequestInfo.getActTjSign(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<XHBasicResponse<XHUpdateBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(XHBasicResponse<XHUpdateBean> value) {
                        // Only code 0 counts as success; any other code is logged with its
                        // message. Transport failures go to onError instead of here.
                        if (value.getCode() == 0) {
                            XHDebugUtils.log("激活请求成功");
                        } else {
                            XHDebugUtils.log("激活请求失败：code:" + value.getCode() + " msg:" + value.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    public static void registerReport(Context context, String userId) {
        XHDebugUtils.log("registerReport()");
        String data = new String(XHFileUtils.readFile(context, "ad_data.xh"));
        new XHRetrofitUtils<XHTjRegisterReportService>().getService(XH_AD_BASE_URL, XHTjRegisterReportService.class)
                .registerReport(data, userId, XHRequestInfo.getRegisterSign(context, userId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<XHBasicResponse<XHUpdateBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(XHBasicResponse<XHUpdateBean> value) {
                        if (value.getCode() == 0) {
                            // The whole response is serialized back to JSON for the log line.
                            XHDebugUtils.log("注册请求成功:" + XHJsonUtils.beanToJSONObject(value).toString());
                        } else {
                            XHDebugUtils.log("注册请求失败:" + XHJsonUtils.beanToJSONObject(value).toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public static void payReport(Activity activity, XHPayInfo xhPayInfo) {
        XHDebugUtils.log("payReport:" + xhPayInfo.toString());
        String data = new String(XHFileUtils.readFile(activity, "ad_data.xh"));
        new XHRetrofitUtils<XHTjPayReportService>().getService(XH_AD_BASE_URL, XHTjPayReportService.class)
                .payReport(data, xhPayInfo.getUserId(), xhPayInfo.getTradeNo(), xhPayInfo.getAmount(),
                        XHRequestInfo.getPayTjSign(activity, xhPayInfo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<XHBasicResponse<XHUpdateBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(XHBasicResponse<XHUpdateBean> value) {

                        if (value.getCode() == 0) {
                            XHDebugUtils.log("支付请求成功:" + XHJsonUtils.beanToJSONObject(value).toString());
                        } else {
                            XHDebugUtils.log("支付请求失败:" + XHJsonUtils.beanToJSONObject(value).toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public static void registerControl(Context context, String userId, XHControlCallBack callBack) {
        XHDebugUtils.log("registerControl()");
        String data = new String(XHFileUtils.readFile(context, "ad_data.xh"));
        // This is the same request data as registerReport, sent to the control endpoint;
        // XHTjControlCallBack reads the returned bean to decide whether callBack.report() runs.
        request(new XHRetrofitUtils<XHTjRegisterReportService>().getService(XH_AD_BASE_URL, XHTjRegisterReportService.class)
                        .registerControl(data, userId, XHRequestInfo.getRegisterSign(context, userId)),
                new XHTjControlCallBack(callBack));
    }

    public static void payControl(Activity activity, XHPayInfo xhPayInfo, XHPayControlCallBack callBack) {
        XHDebugUtils.log("payControl:" + xhPayInfo.toString());
        String data = new String(XHFileUtils.readFile(activity, "ad_data.xh"));
        request(new XHRetrofitUtils<XHTjPayReportService>().getService(XH_AD_BASE_URL, XHTjPayReportService.class)
                        .payControl(data, xhPayInfo.getUserId(), xhPayInfo.getTradeNo(), xhPayInfo.getAmount(),
                                XHRequestInfo.getPayTjSign(activity, xhPayInfo)),
                new XHTjPayCallBack(callBack, xhPayInfo.getAmount()));
    }

    public static void createReport(XHRoleData roleData) {
        XHDebugUtils.log("createReport()");
        // Role reports neither read ad_data.xh nor compute a sign value; they send only the user
        // id, role id and role level.
        request(new XHRetrofitUtils<XHTjRoleReportService>().getService(XH_AD_BASE_URL, XHTjRoleReportService.class)
                        .createReport(roleData.getUserId(), roleData.getRoleId(), roleData.getRoleLevel()),
                new XHTjCreateCallBack());
    }

    public static void upgradeReport(XHRoleData roleData) {
        XHDebugUtils.log("upgradeReport()");
        request(new XHRetrofitUtils<XHTjRoleReportService>().getService(XH_AD_BASE_URL, XHTjRoleReportService.class)
                        .upgradeReport(roleData.getUserId(), roleData.getRoleId(), roleData.getRoleLevel()),
                new XHTjUpgradeCallBack());
    }

    public static void gameAdMaster(Context context, Map<String, String> map, String type) {
        XHDebugUtils.log("gameAdMaster()");
        String data = new String(XHFileUtils.readFile(context, "ad_data.xh"));
        // type is passed through unchanged and the map goes as the third service argument; how
        // both are encoded is decided by the service interface.
        request(new XHRetrofitUtils<XHTjAdRevenueReportService>().getService(XH_AD_BASE_URL, XHTjAdRevenueReportService.class)
                .gameAdMaster(data, type, map), new XHTjAdRevenueCallBack());
    }

    /**
     * Bridges an Rx call to an XHHttpCallback, with both callback methods running on the main
     * thread.
     */
    private static <T> void request(Observable<XHBasicResponse<T>> observable, XHHttpCallback<T> callback) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    // Code 0 passes the data, which may be null, to success; a non-zero code goes
                    // to error, so code 1001 with message x gives error(1001, x).
                    if (value.getCode() == 0) {
                        callback.success(value.getData());
                    } else {
                        callback.error(value.getCode(), value.getMsg());
                    }
                }, e -> callback.error(-1, e.toString()));
    }
}
