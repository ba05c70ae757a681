/*
 * A plain holder of public result fields, with no checks on what they hold.
 */
package com.brivivan.qzf.paytypesdk.base;

/**
 * 支付结果
 */
public class Resp {
    /**
     * ERROR, SUCCESS or FINISH
     */
    public String status;
    public String errCode;
    public String errMsg;
    public String exceptionMsg;
    public String funcCode;
}
