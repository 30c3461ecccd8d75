/*
 * Both role calls send only the user id, role id and level, with no data or sign field, and expect
 * a list of strings back; they differ only in path, create_role or upgrade.
 */
package xh.ad.service;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import xh.jh.base.http.XHBasicResponse;

/** The role reports. */
public interface XHTjRoleReportService {

    @FormUrlEncoded
    @POST("create_role")
    Observable<XHBasicResponse<List<String>>> createReport(@Field("user_id") String userId, @Field("role_id") String roleId,
            @Field("role_level") String roleLevel);

    @FormUrlEncoded
    @POST("upgrade")
    Observable<XHBasicResponse<List<String>>> upgradeReport(@Field("user_id") String userId, @Field("role_id") String roleId,
            @Field("role_level") String roleLevel);
}
