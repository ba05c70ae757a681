package app.sps;

/**
 * SpsPayHelper reports the SandBao app's code through this, or "0001" and "0002" from its own
 * dialogs.
 */
public interface ResultCallback {
    /**
     * @param tn 订单标号
     * @param code 结果码
     */
    void onResult(String tn, String code);
}
