/*
 * Declares two payment calls that send the same five form fields. Only the reply type differs: an
 * empty bean for pay, and the sfsb-and-amount control bean for pay_control.
 */
package xh.ad.service;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import xh.ad.bean.XHControlBean;
import xh.ad.bean.XHUpdateBean;
import xh.jh.base.http.XHBasicResponse;

/** The payment report and control. */
public interface XHTjPayReportService {

    /**
     * The amount goes out as the caller's string, for example 6.00. The sign hashes the asset text
     * followed by the user id, trade number and amount.
     */
    @FormUrlEncoded
    @POST("pay")
    Observable<XHBasicResponse<XHUpdateBean>> payReport(@Field("data") String data, @Field("user_id") String userId,
            @Field("trade_no") String tradeNo, @Field("amount") String amount, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("pay_control")
    Observable<XHBasicResponse<XHControlBean>> payControl(@Field("data") String data, @Field("user_id") String userId,
            @Field("trade_no") String tradeNo, @Field("amount") String amount, @Field("sign") String sign);
}
