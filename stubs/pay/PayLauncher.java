// Stand-in: the wallet launcher module (WeChat, UnionPay, SandBao) that PayTypeSdk reaches by reflection.
package pay;

import android.content.Context;

import com.brivivan.qzf.paytypesdk.base.PayTypeSdk;

import app.sps.SpsPayHelper;
import app.sps.ResultCallback;

/**
 * SandBao hands on to the app's own SpsPayHelper. The WeChat and UnionPay apps are not here: those
 * payments end unpaid, with the SDK's FINISH.
 */
public class PayLauncher {

    public void startWxPay(Context context, String payExtra) {
        PayTypeSdk.getInstance().onReturnFinish("02010005");
    }

    public void startUnionPay(Context context, String tn) {
        PayTypeSdk.getInstance().onReturnFinish("02030001");
    }

    public void startSandBaoPay(Context context, String tn, final PayTypeSdk.OnPayCallBack callBack) {
        final SpsPayHelper helper = new SpsPayHelper(context);
        helper.startPay(tn, new ResultCallback() {
            @Override
            public void onResult(String tn, String code) {
                callBack.onCallBack(code, helper.message);
            }
        });
    }
}
