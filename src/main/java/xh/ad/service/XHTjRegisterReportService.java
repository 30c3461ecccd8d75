/*
 * Declares register and register_control, which send identical fields: the asset text as data, the
 * user id, and a sign over the two. Only the reply differs, an empty bean versus the control bean.
 */
package xh.ad.service;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import xh.ad.bean.XHControlBean;
import xh.ad.bean.XHUpdateBean;
import xh.jh.base.http.XHBasicResponse;

/** The registration report and control. */
public interface XHTjRegisterReportService {

    @FormUrlEncoded
    @POST("register")
    Observable<XHBasicResponse<XHUpdateBean>> registerReport(@Field("data") String data, @Field("user_id") String userId,
            @Field("sign") String sign);

    /**
     * XHADMethod also uses this control call when a role is created, so it can fire twice for one
     * user.
     */
    @FormUrlEncoded
    @POST("register_control")
    Observable<XHBasicResponse<XHControlBean>> registerControl(@Field("data") String data, @Field("user_id") String userId,
            @Field("sign") String sign);
}
