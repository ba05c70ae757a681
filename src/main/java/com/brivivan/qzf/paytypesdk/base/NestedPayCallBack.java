/*
 * Turns the result of a sandBaoPay launch started by PayFuncCallBack into the SDK's final result.
 * Code "0000" reports success for function code 02040001, and any other code reports the given
 * error.
 */
package com.brivivan.qzf.paytypesdk.base;

/**
 * 嵌套的支付调用
 */
public class NestedPayCallBack implements PayTypeSdk.OnPayCallBack {

    private final PayFuncCallBack funcCallBack;

    public NestedPayCallBack(PayFuncCallBack funcCallBack) {
        this.funcCallBack = funcCallBack;
    }

    @Override
    public void onCallBack(String errCode, String errMsg) {
        if ("0000".equals(errCode)){
            funcCallBack.tokenCallBack.owner.onReturnSuccess("02040001");
        } else{
            funcCallBack.tokenCallBack.owner.onReturnError(errCode, errMsg);
        }

    }

}
