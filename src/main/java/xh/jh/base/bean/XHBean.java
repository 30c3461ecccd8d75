/*
 * A process-wide holder of request parameters. Every field is static, so one value is shared by
 * all callers, and a field nobody sets stays null, or 0 for device_type.
 */
package xh.jh.base.bean;

/** The common params of every request. */
public class XHBean {

    public static String package_name;
    /**
     * Set by XHADMethod.applicationInit from the ad_data.xh asset; it is empty when that asset has
     * no readable package_id.
     */
    public static String package_id;
    public static String channel;
    public static String channelFlag;
    public static String game_id;
    public static int device_type;
    public static String imei;
    public static String imei2;
    public static String meid;
    public static String oaid;
    public static String android_id;
    public static String device_os;
    public static String device_system;
    public static String sdk_version;
    public static String device_factory;
    public static String device_screen;
    public static String app_version_code;
    public static String app_version_name;
    public static String net_work;
}
