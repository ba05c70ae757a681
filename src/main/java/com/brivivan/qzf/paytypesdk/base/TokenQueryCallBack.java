/*
 * Handles the trade info reply for a token and decides how to pay. A non-P00000 code or an empty
 * funcCodeList ends with an error. Several function codes, or the single code 06030003, hand the
 * original URL to SandWebActivity without reporting a result. Code 02010005 goes straight to wxPay
 * with the first payExtraList entry plus tokenId. Any other single code is encrypted with the
 * token and posted to the pay endpoint, and PayFuncCallBack continues from that reply.
 */
package com.brivivan.qzf.paytypesdk.base;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.brivivan.qzf.paytypesdk.activity.SandWebActivity;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import app.codec.StringHolder;
import app.crypto.RsaAesUtil;
import app.http.Callback;
import app.http.ExecutorHolder;
import app.http.HttpPostTask;

/**
 * 根据Token来获取交易功能码
 */
public class TokenQueryCallBack  implements Callback {
    final PayTypeSdk owner;
    final Activity activity;
    final String url;
    private final String tokenId;

    public TokenQueryCallBack(PayTypeSdk owner, Activity activity, String url,String tokenId) {
        this.owner = owner;
        this.activity = activity;
        this.url = url;
        this.tokenId = tokenId;
    }


    @Override
    public void onError(Exception e) {
        // Stores the text in StringHolder.lastMessage as well as logging it.
        Log.i("paytypesdk", StringHolder.lastMessage = "onError:" + e.getMessage());
        owner.onReturnError(ErrorEnum.ERR_NET_REQUEST.getCode(),  ErrorEnum.ERR_NET_REQUEST.getMsg(),e.getMessage());
    }

    @Override
    public void onSuccess(String res) {
        try {
            JSONObject jsonObject = new JSONObject(res);
            String code = jsonObject.getString("code");
            if (!"P00000".equals(code)) {
                owner.onReturnError(code, jsonObject.getString("msg"));
                return;
            }
            JSONObject data =  jsonObject.getJSONObject("data");
            // A missing funcCodeList throws and the catch reports it as ERR_DATA; an empty array
            // gives ERR_FUNC_CODE_EMPTY.
            JSONArray funcCodeList =  data.getJSONArray("funcCodeList");
            if (funcCodeList == null || funcCodeList.length() == 0) {
                owner.onReturnError(ErrorEnum.ERR_FUNC_CODE_EMPTY.getCode(),  ErrorEnum.ERR_FUNC_CODE_EMPTY.getMsg());
                return;
            }
            String funcCode;
            // With more than one code, the whole URL goes to SandWebActivity and no result is
            // reported here.
            if(funcCodeList.length() > 1){
                Intent intent = new Intent(activity, SandWebActivity.class);
                intent.putExtra("url",url);
                activity.startActivity(intent);
                return;
            }else{
                funcCode =  funcCodeList.getString(0);
            }
            // 微信支付
            if ("02010005".equals(funcCode)) {
                // Throws if payExtraList is missing or empty, which is reported as ERR_DATA; the
                // added tokenId is the only change made to the entry.
                JSONObject extra =  data.getJSONArray("payExtraList").getJSONObject(0);
                extra.put("tokenId",tokenId);
                owner.wxPay(activity, extra.toString());
                return;
            }
            // 该功能码交由网页收银台处理
            if("06030003".equals(funcCode)){
                Intent intent = new Intent(activity, SandWebActivity.class);
                intent.putExtra("url",url);
                activity.startActivity(intent);
                return;
            }
            // Example: tokenId abc with funcCode 02030001 is encrypted as the map {tokenId=abc,
            // funcCode=02030001}.
            HashMap<String,Object> dataMap= new HashMap<>();
            dataMap.put("tokenId",tokenId);
            dataMap.put("funcCode",funcCode);

            String aesKey = RsaAesUtil.randomKey();
            String secretStr =  RsaAesUtil.aesEncrypt(aesKey, dataMap);
            if (secretStr == null || aesKey == null) {
                owner.onReturnError(ErrorEnum.ERR_DATA_ENCRYPT.getCode(),  ErrorEnum.ERR_DATA_ENCRYPT.getMsg());
                return;
            }
            JSONObject reqJson = new JSONObject();
            reqJson.put("data", secretStr);
            reqJson.put("key", RsaAesUtil.rsaEncrypt(aesKey));
            String reqStr = reqJson.toString();
            // 请求链接,数据,上下文实例,回调
            ExecutorHolder.executor.execute(new HttpPostTask(PayTypeSdk.BASE_URL + PayTypeSdk.URL_TRADE_PAY, reqStr, activity, new PayFuncCallBack(this, funcCode)));
        } catch (Exception e) {
            // Catches every exception, including JSON errors and a failing startActivity, and
            // reports ERR_DATA.
            e.printStackTrace();
            owner.onReturnError(ErrorEnum.ERR_DATA.getCode(),  ErrorEnum.ERR_DATA.getMsg(),e.getMessage());
        }

    }
}
