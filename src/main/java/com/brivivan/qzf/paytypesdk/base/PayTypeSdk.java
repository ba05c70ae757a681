/*
 * Entry point of the payment SDK, held as one shared instance. cashierPay takes the last path
 * segment of the cashier URL as tokenId. It sends the token AES-encrypted, with an RSA-wrapped
 * key, to the trade info endpoint, and TokenQueryCallBack handles the reply and may post a second
 * request handled by PayFuncCallBack. The mCallBack field is the state shared across that chain:
 * each onReturn method builds a Resp, delivers it and clears the field, so only the first result
 * per cashierPay call reaches the caller. wxPay, unionPay and sandBaoPay call PayLauncher through
 * reflection, while aliPay opens an intent URI.
 */
package com.brivivan.qzf.paytypesdk.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.brivivan.qzf.paytypesdk.activity.SandWebActivity;

import java.lang.reflect.Method;
import java.util.HashMap;

import org.json.JSONObject;

import app.crypto.RsaAesUtil;
import app.http.ExecutorHolder;
import app.http.HttpPostTask;
import pay.PayLauncher;

/**
 * 统一收单支付类
 */
public class PayTypeSdk {

    /**
     * Caller of the current payment; cashierPay sets it, and it becomes null after the first
     * result is delivered.
     */
    private CallBack mCallBack;
    private static final String TAG = "PayTypeSdk";
    private static final String SDK_DATE = "20240125";
    private static final String SDK_VERSION = "1.0.0";
    /**
     * Can be replaced through the paytypesdk.baseUrl system property; both endpoint paths are
     * appended to it.
     */
    static final String BASE_URL = System.getProperty("paytypesdk.baseUrl", "https://cashier.example/gateway/trade");
    private static final String URL_TRADE_INFO = "/record/info";
    static final String URL_TRADE_PAY = "/pay";
    /**
     * Time of the last accepted cashierPay call, used to drop calls that follow within 1000 ms.
     */
    private long lastCallTime = 0; // 上次点击的时间

    /**
     * 支付单例模式
     */
    private PayTypeSdk(){}

    /**
     * 获取SDK实例
     * @return         SDK实例
     */
    public static PayTypeSdk getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * The instance is created when this holder class is first initialized, normally on the first
     * getInstance call.
     */
    public static class SingletonHolder {
        public static PayTypeSdk instance = new PayTypeSdk();
    }

    /**
     * 支付入口
     * @param activity 上下文
     * @param url      参数
     * @param callBack 回调函数
     */
    public void cashierPay(final Activity activity, String url,  CallBack callBack) {
        long now = System.currentTimeMillis();
        // Example: with an accepted call at t=1000, a call at t=1500 gives 500 < 1000 and returns
        // here without any callback, leaving the earlier callback in place.
        if (now - lastCallTime < 1000) {
            return;
        }
        lastCallTime = now;
        mCallBack = callBack;
        try{
            // Everything after the last slash becomes the token, so .../pay/abc123 gives abc123. A
            // URL with no slash is used whole, since lastIndexOf returns -1 and the substring
            // starts at 0. A null url throws and is reported as ERR_DATA.
            String tokenId = url.substring(url.lastIndexOf("/")+1);
            // 获取功能码
            HashMap<String,Object> dataMap= new HashMap<>();
            dataMap.put("tokenId",tokenId);
            String aesKey = RsaAesUtil.randomKey();
            String secretStr =  RsaAesUtil.aesEncrypt(aesKey, dataMap);
            // The request is sent only when both the random key and the encrypted body were
            // produced.
            if (secretStr == null || aesKey == null) {
                onReturnError(ErrorEnum.ERR_DATA_ENCRYPT.getCode(), ErrorEnum.ERR_DATA_ENCRYPT.getMsg());
                return;
            }
            JSONObject reqJson = new JSONObject();
            reqJson.put("data", secretStr);
            // The AES key travels RSA-encrypted under key, next to the AES-encrypted data.
            reqJson.put("key", RsaAesUtil.rsaEncrypt(aesKey));
            String reqStr = reqJson.toString();
            // 获取tokenId之后的逻辑
            TokenQueryCallBack tokenCallBack = new TokenQueryCallBack(this, activity,url,tokenId);
            // The post runs on the shared executor and its reply goes to TokenQueryCallBack, so
            // this method returns before any result is delivered.
            ExecutorHolder.executor.execute(new HttpPostTask(BASE_URL + URL_TRADE_INFO, reqStr, activity, tokenCallBack));
        } catch (Exception e) {
            e.printStackTrace();
            onReturnError(ErrorEnum.ERR_DATA.getCode(),  ErrorEnum.ERR_DATA.getMsg(),e.getMessage());
        }
    }

    /**
     * 构建返回值，并回调
     * @param errCode 错误码
     * @param errMsg  错误信息
     */
    final void  onReturnError(String errCode, String errMsg) {
        if (mCallBack != null) {
            Resp resp = new Resp();
            resp.status = "ERROR";
            resp.errCode = errCode;
            resp.errMsg = errMsg;
            mCallBack.onResult(resp);
            mCallBack = null;
        }
    }
    /**
     * 构建返回值，并回调
     * @param errCode 错误码
     * @param errMsg  错误信息
     * @param exceptionMsg 异常信息
     */
    public final void onReturnError(String errCode, String errMsg, String exceptionMsg) {
        // Same as the two-argument form but also fills exceptionMsg; used for network, parse and
        // launch failures.
        if (mCallBack != null) {
            Resp resp = new Resp();
            resp.status = "ERROR";
            resp.errCode = errCode;
            resp.errMsg = errMsg;
            resp.exceptionMsg = exceptionMsg;
            mCallBack.onResult(resp);
            mCallBack = null;
        }
    }

    /**
     * 执行完毕的回调
     * @param funcCode  功能码
     */
    public final void onReturnFinish( String funcCode){
        // A FINISH Resp carries only the function code and no error fields.
        if (mCallBack != null) {
            Resp resp = new Resp();
            resp.status = "FINISH";
            resp.funcCode = funcCode;
            mCallBack.onResult(resp);
            mCallBack = null;
        }
    }

    /**
     * 支付成功回调
     * @param funcCode  功能码
     */
    public final void onReturnSuccess(String funcCode){
        if (mCallBack != null) {
            Resp resp = new Resp();
            resp.status = "SUCCESS";
            resp.funcCode = funcCode;
            mCallBack.onResult(resp);
            mCallBack = null;
        }
    }



   /**
    * PayLauncher's method is looked up by name at run time. Any failure reports ERR_FAIL with the
    * message of the exception's cause, or of the exception itself when it has none.
    */
   final void wxPay( Context context, String str) {
       // An exception thrown inside startWxPay arrives wrapped in InvocationTargetException, which
       // is why the cause's message is preferred.
       try {
           Class payLauncher = PayLauncher.class;
           Object object =  payLauncher.newInstance();
           Method startWxPay = payLauncher.getMethod("startWxPay", Context.class, String.class);
           startWxPay.invoke(object, context,str);
       } catch (Exception e) {
           e.printStackTrace();
           onReturnError(ErrorEnum.ERR_FAIL.getCode(),  ErrorEnum.ERR_FAIL.getMsg(),(e.getCause() != null ? e.getCause() : e).getMessage());
       }finally {
           // Runs after both success and failure, so a SandWebActivity that dispatched the payment
           // is closed either way.
           if(context instanceof SandWebActivity){
               ((SandWebActivity)context).finish();
           }
       }
    }

    final void  aliPay(Context context,  String str) {
        try {
            // Parses the prepay string as an intent URI. Adding BROWSABLE and clearing the
            // component and selector means it resolves only to activities that accept browsable
            // links, not to an explicitly named component.
            Intent intent = Intent.parseUri(str, Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including there being no app to handle the intent, is reported as
            // ERR_INSTALL_ZFB.
            onReturnError(ErrorEnum.ERR_INSTALL_ZFB.getCode(),  ErrorEnum.ERR_INSTALL_ZFB.getMsg(),e.getMessage());
        }
    }

   /**
    * Uses the same reflective pattern as wxPay but does not close the context.
    */
   final void unionPay( Context context,  String str) {
       try {
           Class payLauncher = PayLauncher.class;
           Object object =  payLauncher.newInstance();
           Method startUnionPay = payLauncher.getMethod("startUnionPay", Context.class, String.class);
           startUnionPay.invoke(object, context,str);
       } catch (Exception e) {
           e.printStackTrace();
           onReturnError(ErrorEnum.ERR_FAIL.getCode(),  ErrorEnum.ERR_FAIL.getMsg(),(e.getCause() != null ? e.getCause() : e).getMessage());
       }
    }

    /**
     * Unlike the other launchers, it passes callBack on, so the final result arrives later through
     * OnPayCallBack.onCallBack rather than from this method.
     */
    final void sandBaoPay(Context context, String str,OnPayCallBack callBack) {
         try {
             Class payLauncher = PayLauncher.class;
             Object object =  payLauncher.newInstance();
             Method startSandBaoPay = payLauncher.getMethod("startSandBaoPay", Context.class, String.class,  OnPayCallBack.class);
             startSandBaoPay.invoke(object, context, str, callBack);
         } catch (Exception e) {
             e.printStackTrace();
             onReturnError(ErrorEnum.ERR_FAIL.getCode(),  ErrorEnum.ERR_FAIL.getMsg(),(e.getCause() != null ? e.getCause() : e).getMessage());
         }
     }

    /**
     * Each call returns a new target bound to this instance, for use as PayRouter.target.
     */
    public SdkRouterTarget getOrderPayListener() {
        return new SdkRouterTarget() ;
    }

    /**
     * 支付回调函数
     */
    public interface OnPayCallBack{
        /**
         * Both implementations in this package treat errCode "0000" as success.
         */
        void onCallBack(String errCode, String errMsg);
    }

    /**
     * SDK的路由目标
     */
    public class SdkRouterTarget  implements PayRouter.RouterTarget {
        /**
         * Holds the enclosing instance so that PayRouter and WebPayCallBack can report through it.
         */
        final PayTypeSdk sdk;
        public SdkRouterTarget(){
            this.sdk = PayTypeSdk.this;
        }
    }
}
