/*
 * One method that receives a Resp holding the outcome of a payment.
 */
package com.brivivan.qzf.paytypesdk.base;

/**
 * 支付结果回调，每次支付只回调一次
 */
public interface CallBack {
    void onResult(Resp resp);
}
