/*
 * Handles the second server reply of the payment flow, which carries prepay data for the single
 * function code that TokenQueryCallBack chose. A reply whose code is not P00000 ends the flow with
 * the server's code and message. Otherwise data.prepayData is routed by funcCode to a web page
 * activity, to the sandBaoPay, aliPay or unionPay launcher of the owning PayTypeSdk, or to an
 * unsupported-code error. Every result reaches the caller through tokenCallBack.owner, whose
 * callback fires at most once per cashierPay call.
 */
package com.brivivan.qzf.paytypesdk.base;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.brivivan.qzf.paytypesdk.activity.H5KjWebActivity;
import com.brivivan.qzf.paytypesdk.activity.UrlWebActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.codec.StringHolder;
import app.http.Callback;

/**
 * 交易功能码获取的查询回调
 */
public class PayFuncCallBack implements Callback {

    /**
     * Package-visible so that NestedPayCallBack can reach the owner SDK through it.
     */
    final TokenQueryCallBack tokenCallBack;
    private final String funcCode;

    public PayFuncCallBack(TokenQueryCallBack tokenCallBack, String funcCode) {
        this.tokenCallBack = tokenCallBack;
        this.funcCode = funcCode;
    }


    @Override
    public void onError(Exception e) {
        // Stores the text in StringHolder.lastMessage as well as logging it, then reports a
        // network error carrying the exception message.
        Log.i("paytypesdk", StringHolder.lastMessage = "onError:" + e.getMessage());
        tokenCallBack.owner.onReturnError(ErrorEnum.ERR_NET_REQUEST.getCode(),  ErrorEnum.ERR_NET_REQUEST.getMsg(),e.getMessage());
    }

    @Override
    public void onSuccess(String res) {
        try {
            JSONObject jsonObject = new JSONObject(res);
            String code = jsonObject.getString("code");
            if (!"P00000".equals(code)) {
                tokenCallBack.owner.onReturnError(code, jsonObject.getString("msg"));
                return;
            }
            // Throws JSONException when data or prepayData is missing, which the catch reports as
            // ERR_DATA.
            String data = jsonObject.getJSONObject("data").getString("prepayData");
            switch (funcCode) {
                case "05030001":
                    // For 05030001 the prepay data is used as a URL and passed to UrlWebActivity
                    // under the extra key url; no result is reported from this branch.
                    Intent intent = new Intent(tokenCallBack.activity, UrlWebActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("url",data);
                    intent.putExtras(bundle);
                    tokenCallBack.activity.startActivity(intent);
                    break;
                case "02040001":
                    // 去掉 SAND_TN 前缀及其后的一个字符
                    if(data.startsWith("SAND_TN")){
                        // Drops 8 characters, the 7 of SAND_TN plus the one after it: for example,
                        // SAND_TN_abc becomes abc.
                        data = data.substring(8);
                    }
                    // The NestedPayCallBack later turns the launched payment's result into the
                    // final success or error.
                    tokenCallBack.owner.sandBaoPay(tokenCallBack.activity, data,new NestedPayCallBack(this) );
                    break;
                case "02020004":
                case "02020006":
                    tokenCallBack.owner.aliPay(tokenCallBack.activity, data);
                    break;
                case "02030001":
                    tokenCallBack.owner.unionPay(tokenCallBack.activity, data);
                    break;
                case "06030001":
                    // Reuses the intent variable declared in the 05030001 case, because all cases
                    // of a switch share one scope.
                    intent = new Intent(tokenCallBack.activity, H5KjWebActivity.class);
                    intent.putExtra("data",data);
                    tokenCallBack.activity.startActivity(intent);
                    break;
                default:
                    tokenCallBack.owner.onReturnError(ErrorEnum.ERR_FUNC_CODE_NOT_SUPPORT.getCode(),  ErrorEnum.ERR_FUNC_CODE_NOT_SUPPORT.getMsg());
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            tokenCallBack.owner.onReturnError(ErrorEnum.ERR_DATA.getCode(),  ErrorEnum.ERR_DATA.getMsg(),e.getMessage());
        }
    }

}
