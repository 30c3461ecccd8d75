/*
 * Converts a bean to a JSONObject by serialising it with Gson and parsing the text back.
 */
package xh.jh.base.utils;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/** Beans as JSON. */
public class XHJsonUtils {

    public static JSONObject beanToJSONObject(Object bean) {
        try {
            return new JSONObject(new Gson().toJson(bean));
        } catch (JSONException e) {
            // A bean that Gson writes as something other than an object, such as null, fails the
            // parse and surfaces as this unchecked exception.
            throw new IllegalArgumentException(e);
        }
    }
}
