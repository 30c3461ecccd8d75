/*
 * An immutable order record; all three strings are sent and signed exactly as given.
 */
package xh.jh.base.info;

/** One paid order. */
public class XHPayInfo {

    private final String userId;
    private final String tradeNo;
    /**
     * Kept as text, so 6.00 stays 6.00 both in the form field and in the signed input.
     */
    private final String amount;

    public XHPayInfo(String userId, String tradeNo, String amount) {
        this.userId = userId;
        this.tradeNo = tradeNo;
        this.amount = amount;
    }

    public String getUserId() {
        return userId;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public String getAmount() {
        return amount;
    }

    @Override
    public String toString() {
        return "XHPayInfo{userId=" + userId + ", tradeNo=" + tradeNo + ", amount=" + amount + "}";
    }
}
