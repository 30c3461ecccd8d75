/*
 * Retrofit turns activeReport into a form-encoded POST to active, resolved against the client's
 * base URL, with data and sign as body fields; the tests send the asset text as data.
 */
package xh.ad.service;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import xh.ad.bean.XHUpdateBean;
import xh.jh.base.http.XHBasicResponse;

/** The activation report. */
public interface XHTjActiveReportService {

    @FormUrlEncoded
    @POST("active")
    Observable<XHBasicResponse<XHUpdateBean>> activeReport(@Field("data") String data, @Field("sign") String sign);
}
