/*
 * A Handler that holds its owner only through a weak reference, so queued messages do not keep the
 * owner alive. It drops messages once the owner is collected.
 */
package app.media;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public abstract class WeakHandler<T> extends Handler {
	private WeakReference<T> ref;

	protected abstract void onMessage(T owner, Message msg);

	public WeakHandler(Looper looper, T owner) {
		super(looper);
		this.ref = new WeakReference<T>(owner);
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (ref.get() == null)
			return;
		this.onMessage(ref.get(), msg);
	}
}
