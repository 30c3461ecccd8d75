/*
 * Builds each signature as the lowercase hex MD5 of the UTF-8 bytes of the ad_data.xh text,
 * followed directly by the request's fields with no separator.
 */
package xh.jh.base.info;

import android.content.Context;

import okio.ByteString;
import xh.jh.base.utils.XHFileUtils;

/** The request signs: MD5 of ad_data.xh and the request's own fields. */
public class XHRequestInfo {

    public static String getActTjSign(Context context) {
        // Activation has no fields of its own, so only the asset text is hashed.
        return sign(context, "");
    }

    public static String getRegisterSign(Context context, String userId) {
        return sign(context, userId);
    }

    public static String getPayTjSign(Context context, XHPayInfo payInfo) {
        // For user u1, order t1 and amount 6.00, the hashed text is the asset text followed by
        // u1t16.00.
        return sign(context, payInfo.getUserId() + payInfo.getTradeNo() + payInfo.getAmount());
    }

    private static String sign(Context context, String fields) {
        return ByteString.encodeUtf8(new String(XHFileUtils.readFile(context, "ad_data.xh")) + fields).md5().hex();
    }
}
