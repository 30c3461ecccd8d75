/*
 * Posts data and type plus every FieldMap entry as its own form field to ad_revenue; Retrofit
 * rejects a null key or value in the map.
 */
package xh.ad.service;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import xh.jh.base.http.XHBasicResponse;

/** The ad revenue report. */
public interface XHTjAdRevenueReportService {

    @FormUrlEncoded
    @POST("ad_revenue")
    Observable<XHBasicResponse<List<String>>> gameAdMaster(@Field("data") String data, @Field("type") String type,
            @FieldMap Map<String, String> fields);
}
