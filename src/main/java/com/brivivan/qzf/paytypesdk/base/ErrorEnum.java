/*
 * Each constant pairs a code string with a message, read back through getCode and getMsg; the
 * codes run from S10001 to S10007 in declaration order.
 */
package com.brivivan.qzf.paytypesdk.base;

/**
 * SDK自身的错误码
 */
public enum ErrorEnum {
    ERR_DATA_ENCRYPT("S10001", "数据加密失败"),
    ERR_DATA("S10002", "数据解析异常"),
    ERR_FAIL("S10003", "调起支付失败"),
    ERR_INSTALL_ZFB("S10004", "未安装支付宝"),
    ERR_NET_REQUEST("S10005", "网络请求失败"),
    ERR_FUNC_CODE_EMPTY("S10006", "支付功能码为空"),
    ERR_FUNC_CODE_NOT_SUPPORT("S10007", "不支持的支付功能码");

    private final String code;
    private final String msg;

    ErrorEnum(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
