/*
 * Carries a payment outcome in three public, mutable fields and builds a debug string from them.
 */
package app.pay;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付结果
 */
public class PayResult {
    public boolean success;
    public String payWay;
    public String message;

    public PayResult(boolean success, String payWay, String message) {
        this.success = success;
        this.payWay = payWay;
        this.message = message;
    }

    public String toDebugString() {
        // The keys differ from the field names (isSuccess, msg), and HashMap gives the entries in
        // no fixed order.
        Map<String, Object> map = new HashMap<>();
        map.put("isSuccess", success);
        map.put("payWay", payWay);
        map.put("msg", message);
        return map.toString();
    }
}
