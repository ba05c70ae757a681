/*
 * Sends one POST with a JSON content type and the stored body, blocking inside run(), which suits
 * a worker thread such as ExecutorHolder's pool. The outcome reaches callback on the main looper
 * through a fresh ResponseHandler. Status 200 sends the response text with what 0. Any other
 * status, or an IOException, sends an exception with what 1. With a null callback nothing is
 * delivered.
 */
package app.http;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.os.Message;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;

public final  class HttpPostTask implements Runnable {
    public final String url;
    public final String body;
    public final Context context;
    public final Callback callback;

    public HttpPostTask(String url, String body, Context context, Callback callback) {
        this.url = url;
        this.body = body;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void run() {
        HttpURLConnection conn = null;
        try {
            // A malformed URL throws MalformedURLException, which is an IOException, so it reaches
            // onError just as network failures do.
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setRequestProperty("source", "ANDROID");
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);//表示往服务端写数据
            conn.setDoInput(true);//表示从服务端获取数据
            conn.setUseCaches(false);//禁用缓存
            // The connect and read limits are 5000 ms each; exceeding either throws
            // SocketTimeoutException, which the IOException branch handles.
            conn.setConnectTimeout(5000);//设置连接超时时间
            conn.setReadTimeout(5000);//设置读取超时时间（ms）
            //写入body参数到请求中
            PrintWriter out = new PrintWriter(conn.getOutputStream());
            out.write(this.body);
            out.flush();
            out.close();
            //读取返回内容
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // Reached only for exactly status 200, so codes such as 201 or 204 take the error
                // branch.
                InputStream in = conn.getInputStream();
                BufferedReader inbr = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                String lineStr = null;
                StringBuilder sb = new StringBuilder();
                // readLine strips line terminators, so a multi-line body is joined without
                // separators.
                while( (lineStr = inbr.readLine()) != null){
                    sb.append(lineStr);
                }
                inbr.close();
                in.close();
                ResponseHandler responseHandler = new ResponseHandler(context, callback);
                Message message = Message.obtain();
                message.obj = sb.toString();
                message.what = 0;
                if (callback != null) responseHandler.handler.sendMessage(message);
            }else {
                ResponseHandler responseHandler = new ResponseHandler(context, callback);
                NetworkErrorException error = new NetworkErrorException("response err code:" + conn.getResponseCode());
                Message message = Message.obtain();
                message.obj = error;
                message.what = 1;
                if (callback != null) responseHandler.handler.sendMessage(message);
            }
        }  catch (IOException e) {
            // Only IOException is caught; runtime exceptions escape run, and no callback is made
            // for them.
            if(callback != null) {
                ResponseHandler responseHandler = new ResponseHandler(context, callback);
                Message message = Message.obtain();
                message.obj = e;
                message.what = 1;
                responseHandler.handler.sendMessage(message);
            }
        }finally {
            if (conn != null) conn.disconnect();
        }
    }


}
