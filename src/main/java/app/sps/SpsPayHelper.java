/*
 * Starts a payment in an external app and delivers the outcome through a ResultCallback. startPay
 * stores the order number and callback in static fields. It then either registers a broadcast
 * receiver built around the handler and launches the external activity with the order number, or,
 * when the package is absent or launching throws, posts a message that shows a dialog. The handler
 * is the only path to the callback. Message 201 forwards a code taken from msg.obj, while 200 and
 * 202 show dialogs whose buttons report fixed codes.
 */
package app.sps;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.brivivan.sandbao.spsdock.broadcast.SpsPayBroadcastReceiver;

import app.dialog.DialogHelper;

import app.util.PackageUtils;
import app.util.UrlUtils;

public class SpsPayHelper {
    public static final String TAG = SpsPayHelper.class.getSimpleName();
    public Context context;
    /**
     * Static, so it is shared by every instance. A later startPay on any helper replaces it, and
     * dialogs still open from an earlier call then report the newer order.
     */
    public static String tn;
    /**
     * Set just before a message is posted and read by the handler when it builds the dialog text.
     */
    public String message;
    /**
     * Static, like tn, so a newer startPay redirects results from every earlier helper to the
     * newest callback.
     */
    public static ResultCallback callback;
    public SpsPayBroadcastReceiver receiver;

    /**
     * The no-argument Handler constructor binds to the current thread's Looper. The helper must
     * therefore be created on a thread that has one, or construction throws.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    // Only the ok button gets a listener here. Tapping it dismisses the dialog and
                    // reports "0001".
                    DialogHelper.showDialog(context, null, message,
                            1, new DialogHelper.OnButtonsCreated() {
                                @Override
                                public void onButtonsCreated(final TextView cancel, TextView ok) {
                                    ok.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            DialogHelper.dismissDialog(context);
                                            callback.onResult(tn,"0001");
                                        }
                                    });
                                }
                            });
                    break;
                case 201:
                    // msg.obj must be a String, or the cast throws ClassCastException.
                    String code = (String) msg.obj;
                    callback.onResult(tn,code);
                    break;
                case 202:
                    DialogHelper.showDialog(context, null, message,
                            2, new DialogHelper.OnButtonsCreated() {
                                @Override
                                public void onButtonsCreated(final TextView cancel, TextView ok) {
                                    // Both buttons report "0002". Cancel only dismisses the dialog
                                    // and reports.
                                    cancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            DialogHelper.dismissDialog(context);
                                            callback.onResult(tn,"0002");
                                        }
                                    });
                                    ok.setText("确定");
                                    ok.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The order here is dismiss, report "0002", then open
                                            // the download page. The callback has already run
                                            // before the browser is launched.
                                            DialogHelper.dismissDialog(context);
                                            callback.onResult(tn,"0002");
                                            UrlUtils.openUrl(context, "https://sdb.sandpay.com.cn/extension/download.html");
                                        }
                                    });
                                }
                            });
                    break;
            }
        }
    };

    public SpsPayHelper(Context context) {
        this.context = context;
    }

    /**
     * 调起杉德宝支付
     *
     * @param tn 订单标号
     * @param callback 结果回调
     */
    public void startPay(String tn, ResultCallback callback) {
        Log.d(TAG, "callSps———> " + tn);
        this.tn = tn;
        this.callback = callback;
        // Checks for the package first, so a missing app goes straight to dialog 202 instead of
        // failing to launch.
        if(PackageUtils.isAppInstalled(context, "com.brivivan.sandbao")){//判断是否安装了杉德宝
            try {
                IntentFilter filter = new IntentFilter();
                filter.addAction("com.brivivan.sandbao.sps.broadcast");
                receiver = new SpsPayBroadcastReceiver(handler);
                // The receiver is registered before the activity starts, so a broadcast on the
                // action named in the filter can be received as soon as the other app sends it.
                context.registerReceiver(receiver, filter);
                Log.d(TAG, "registerReceiver:com.brivivan.sandbao.sps.broadcast");
                Intent intent = new Intent("com.brivivan.sandbao.sps.action");
                // Sends the action string that matches the filter registered above, plus this
                // app's package name, so the external app can reply to this process.
                intent.putExtra("action", "com.brivivan.sandbao.sps.broadcast");
                intent.putExtra("package", context.getPackageName());
                intent.putExtra("tn", tn);
                intent.setComponent(new ComponentName("com.brivivan.sandbao", "com.brivivan.sandbao.MainActivity"));
                context.startActivity(intent);
            }catch (Exception e){
                message = "未检测到安全支付组件";
                handler.sendEmptyMessage(200);
            }
        }else{
            message = "未安装杉德宝，现在是否安装杉德宝";
            handler.sendEmptyMessage(202);
        }
    }
}
