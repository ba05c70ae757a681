/*
 * Lets web pages dispatch a payment by function code to the PayTypeSdk behind target. Both methods
 * cast target to PayTypeSdk.SdkRouterTarget, and both do nothing while it is null.
 */
package com.brivivan.qzf.paytypesdk.base;

import android.content.Context;

/**
 * 支付路由器
 */
public class PayRouter {

    public interface RouterTarget{

    }

    public RouterTarget target;

    /**
     * 派遣分发支付
     * @param context 上下文
     * @param funcCode 支付功能码
     * @param data 数据
     */
    public void dispatchPay(Context context,String funcCode,String data){
        if(target != null){
            // Any other RouterTarget implementation throws ClassCastException here.
            PayTypeSdk.SdkRouterTarget routerTarget = (PayTypeSdk.SdkRouterTarget)target;
            // A function code not listed here matches no case, and no result is reported.
            switch (funcCode){
                case "02010005":
                    routerTarget.sdk.wxPay(context, data);
                    break;
                case "02020004":
                case "02020006":
                    routerTarget.sdk.aliPay(context, data);
                    break;
                case "02030001":
                    routerTarget.sdk.unionPay(context, data);
                    break;
                case "02040001":
                    // WebPayCallBack closes the context if it is a SandWebActivity, then reports
                    // the final result.
                    routerTarget.sdk.sandBaoPay(context, data, new WebPayCallBack(routerTarget,context));
                    break;
            }
        }
    }

    /**
     * 出现异常回调
     * @param errCode 异常码
     * @param errMsg 说明信息
     */
    public void handleError(String errCode,String errMsg){
        if(target != null) {
            PayTypeSdk.SdkRouterTarget routerTarget = (PayTypeSdk.SdkRouterTarget)target;
            // Uses the three-argument overload with an empty exception message.
            routerTarget.sdk.onReturnError(errCode, errMsg, "");
        }
    }

}
