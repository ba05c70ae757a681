package app.sybero.camera;

import android.content.Context;
import android.view.View;

import com.dravelin.ivs.alg.LiveException;

/**
 * Source of preview frames; mirrored and rotation tell consumers how frames given to the
 * FrameCallback are oriented.
 */
public abstract class PreviewProvider {
    public boolean mirrored;
    public int rotation;
    public CameraConfig config;

    /**
     * preview view
     * @param context app context
     * @return View
     */
    public abstract View createView(Context context);

    /**
     * receive video frame
     * @param frameCallback callback
     */
    public abstract void setFrameCallback(FrameCallback frameCallback);

    public abstract void start() throws LiveException;

    public abstract void stop();
}
