/*
 * Sends a JSON POST on a shared cached thread pool and reports the result to a Callback through a
 * new ResponseHandler's handler. The body of a 200 response is sent as message what 0. Any other
 * status, or an IOException, is sent as what 1 and carries the exception. Nothing is sent when
 * callback is null, but the request is still made.
 */
package app.net;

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
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.http.Callback;
import app.http.ResponseHandler;

public class HttpPoster {
	
	public static ExecutorService executor = Executors.newCachedThreadPool();
	
	public static void postJson(final Context context,
			final String url, final String content,
			final Callback callback) {

		executor.execute(new Runnable() {
			@Override
			public void run() {
				HttpURLConnection connection = null;
				try {
					connection = (HttpURLConnection) new URL(url).openConnection();
					connection.setRequestProperty("Content-Type",
							"application/json");
					connection.setRequestMethod("POST");
					connection.setDoOutput(true);
					connection.setDoInput(true);
					connection.setUseCaches(false);
					// Connecting and reading may each wait up to five seconds. A timeout is an
					// IOException, so it reaches the failure path below.
					connection.setConnectTimeout(5000); 
					connection.setReadTimeout(5000); 
					
					PrintWriter writer = new PrintWriter(connection.getOutputStream());
					writer.write(content);
					writer.flush();
					writer.close();

					// Only 200 counts as success. A 201 or 204 goes to the error branch, with the
					// code in the exception message.
					if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
						InputStream in = connection.getInputStream();
						BufferedReader reader = new BufferedReader(
								new InputStreamReader(in, "UTF-8"));
						String buffer = "";
						StringBuilder sb = new StringBuilder();
						// readLine strips line breaks, so the lines of a multi-line body are
						// joined with no separator.
						while ((buffer = reader.readLine()) != null)
							sb.append(buffer);
						reader.close();
						in.close();

						// what 0 carries the response body
						ResponseHandler responseHandler = new ResponseHandler(context, callback);
						Message message = Message.obtain();
						message.obj = sb.toString();
						message.what = 0;
						if (callback != null) responseHandler.handler.sendMessage(message);

					} else {
						// what 1 carries the failure
						ResponseHandler responseHandler = new ResponseHandler(context, callback);
						NetworkErrorException error = new NetworkErrorException(
								"response err code:"
										+ connection.getResponseCode());
						Message message = Message.obtain();
						message.obj = error;
						message.what = 1;
						if (callback != null) responseHandler.handler.sendMessage(message);
					}
				}catch (IOException e) {
					if (callback != null) {
						ResponseHandler responseHandler = new ResponseHandler(context, callback);
						Message message = Message.obtain();
						message.obj = e;
						message.what = 1;
						responseHandler.handler.sendMessage(message);
					}
				}finally {
					// Runs on success and on failure alike, freeing the connection after its
					// streams have been closed.
					if (connection != null)
						connection.disconnect();
				}
			}
		});
	}
}
