/*
 * Wraps a Handler on the context's main looper, so messages sent from any thread reach callback
 * there. what 0 calls onSuccess with obj's text, what 1 calls onError with obj as an Exception,
 * and other codes are ignored.
 */
package app.http;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

public class ResponseHandler {
    public Handler handler;

    public ResponseHandler(Context context, Callback callback) {
        handler = new Handler(context.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0)  {
                    callback.onSuccess(msg.obj.toString());
                } else if (msg.what == 1)  {
                    callback.onError((Exception) msg.obj);
                }
            }
        };
    }
}
