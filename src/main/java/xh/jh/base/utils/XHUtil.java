/*
 * Gives the current Unix time in whole seconds as text; the division truncates, so 1700000000999
 * ms gives 1700000000.
 */
package xh.jh.base.utils;

/** Small shared helpers. */
public class XHUtil {

    public static String getTimeStamp() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }
}
