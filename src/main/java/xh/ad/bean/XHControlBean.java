/*
 * Holds a control reply's sfsb flag and amount; a field missing from the JSON keeps 0.
 */
package xh.ad.bean;

/** A control reply. */
public class XHControlBean {

    private int sfsb;
    private double amount;

    public int getSfsb() {
        return sfsb;
    }

    public double getAmount() {
        return amount;
    }
}
