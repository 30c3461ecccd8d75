/*
 * Builds a Retrofit instance for the given base URL, with Gson conversion and RxJava2 call
 * adapters, and returns a generated implementation of a service interface. Every request first
 * passes through a common-parameter interceptor filled from the static XHBean device and package
 * fields plus a time stamp, then through a body-level logging interceptor that writes to
 * XHDebugUtils. Nothing is cached: each getService call creates a new OkHttp client and Retrofit.
 */
package xh.jh.base.http;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import xh.jh.base.bean.XHBean;
import xh.jh.base.utils.XHDebugUtils;
import xh.jh.base.utils.XHUtil;

public class XHRetrofitUtils<T> {

    /**
     * Overwritten by every createRetrofit call, so it holds the interceptor of the most recently
     * built service.
     */
    private XHCommonInterceptor xhCommonInterceptor;

    private Retrofit createRetrofit(String baseUrl) {
        // Values are read from XHBean now, so later changes to XHBean do not reach this service's
        // requests; the time value is also fixed once per service, not per request.
        xhCommonInterceptor = new XHCommonInterceptor.Builder()
                .addParam("package_name", XHBean.package_name)
                .addParam("package_id", XHBean.package_id)
                .addParam("channel", XHBean.channel)
                .addParam("channel_flag", XHBean.channelFlag)
                .addParam("game_id", XHBean.game_id)
                .addParam("device_type", XHBean.device_type + "")
                .addParam("imei", XHBean.imei)
                .addParam("imei2", XHBean.imei2)
                .addParam("meid", XHBean.meid)
                .addParam("oaid", XHBean.oaid)
                .addParam("android_id", XHBean.android_id)
                .addParam("device_os", XHBean.device_os)
                .addParam("device_system", XHBean.device_system)
                .addParam("sdk_version", XHBean.sdk_version)
                .addParam("device_factory", XHBean.device_factory)
                .addParam("device_screen", XHBean.device_screen)
                .addParam("app_version_code", XHBean.app_version_code)
                .addParam("app_version_name", XHBean.app_version_name)
                .addParam("net_work", XHBean.net_work)
                .addParam("time", XHUtil.getTimeStamp())
                .build();


        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                XHDebugUtils.log("拦截器:" + message);
            }
        });
        // BODY level logs the headers and the full request and response bodies of every call.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Both timeouts are 30 seconds. The common interceptor is added before the logger, so the
        // logged request already carries the added parameters.
        OkHttpClient okHttpClient = new OkHttpClient()
                .newBuilder()
                .readTimeout(30, TimeUnit.SECONDS)  //设置读取超时时间
                .connectTimeout(30, TimeUnit.SECONDS)  //设置连接超时时间
                .addInterceptor(xhCommonInterceptor)   //公共参数拦截器
                .addInterceptor(httpLoggingInterceptor) //日志拦截器
                .retryOnConnectionFailure(true) //失败重连
                .build();

        // Gson parses JSON bodies into the service's response types, and the RxJava2 adapter lets
        // service methods return Observable.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
    }


    /**
     * Each call builds a new client; a caller that keeps the returned service reuses one client,
     * while calling this once per request, as XHTjUtils does, creates a client for every request.
     */
    public T getService(String baseURL, Class<T> service) {
        return createRetrofit(baseURL).create(service);
    }

}
