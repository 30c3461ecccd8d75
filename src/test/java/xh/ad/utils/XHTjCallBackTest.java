/*
 * Feeds the register and pay control callbacks a null reply, which Gson makes from JSON null, and
 * a reply with sfsb 0 and amount 9, then a pay error. Exactly one register report and one pay
 * report of 6.0 must result. So sfsb 0 reports nothing, a null reply still reports the register
 * conversion, and the pay amount comes from the constructor's 6.00, never the reply's 9.
 */
package xh.ad.utils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import xh.ad.bean.XHControlBean;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class XHTjCallBackTest {

    @Test
    public void controlsReportUnlessSfsbIsZeroAndPayFallsBackToItsAmount() {
        List<Object> reports = new ArrayList<>();
        XHTjControlCallBack control = new XHTjControlCallBack(() -> reports.add("register"));
        XHTjPayCallBack pay = new XHTjPayCallBack(reports::add, "6.00");
        for (String json : new String[]{"null", "{\"sfsb\":0,\"amount\":9}"}) {
            control.success(new Gson().fromJson(json, XHControlBean.class));
            pay.success(new Gson().fromJson(json, XHControlBean.class));
        }
        pay.error(1, "refused");
        assertEquals(Arrays.asList("register", 6.0), reports);
    }
}
