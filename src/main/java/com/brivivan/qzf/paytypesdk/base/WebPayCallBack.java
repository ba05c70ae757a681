/*
 * Reports the result of a sandBaoPay started through PayRouter. It first closes the context if it
 * is a SandWebActivity, then reports success for function code 02040001 on code "0000" and the
 * two-argument error for any other code.
 */
package com.brivivan.qzf.paytypesdk.base;

import android.content.Context;

import com.brivivan.qzf.paytypesdk.activity.SandWebActivity;

/**
 * WEB中支付的回调处理
 */
public class WebPayCallBack implements PayTypeSdk.OnPayCallBack {

    private final PayTypeSdk.SdkRouterTarget target;
    private final Context context;

    public WebPayCallBack(PayTypeSdk.SdkRouterTarget target, Context context) {
        this.target = target;
        this.context = context;
    }

    @Override
    public void onCallBack(String code, String msg) {
        if(context instanceof SandWebActivity){
            ((SandWebActivity)context).finish();
        }
        if ("0000".equals(code)){
            target.sdk.onReturnSuccess("02040001");
        }else{
            target.sdk.onReturnError(code, msg);
        }
    }

}
