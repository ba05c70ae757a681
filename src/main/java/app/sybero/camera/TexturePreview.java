/*
 * Plays frames pulled from a FrameQueue in place of a camera. A background thread reads each
 * frame, passes it to the FrameCallback, converts it to ARGB and draws it onto a TextureView.
 * start resets the queue and launches the thread; stop reclaims the buffers, signals the thread
 * and waits for it to end. The queue's width and height set both the view size and the buffer
 * sizes.
 */
package app.sybero.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.TextureView;
import android.view.View;

import app.liveness2.YuvUtils;

public class TexturePreview extends PreviewProvider {
    public FrameQueue frameQueue;
    public FrameCallback frameCallback;
    public TextureView textureView;
    public RenderThread renderThread;

    public TexturePreview() {}

    public TexturePreview(FrameQueue frameQueue) {
        super();
        this.frameQueue = frameQueue;
        this.config = new CameraConfig();
        // Queued frames are drawn as they are, so no rotation and no mirroring are reported.
        this.rotation = 0;
        this.mirrored = false;
    }

    @Override
    public View createView(Context context) {
        textureView = new TextureView(context);
        textureView.setRight(frameQueue.width);
        textureView.setBottom(frameQueue.height);
        return textureView;
    }

    @Override
    public void setFrameCallback(FrameCallback frameCallback) {
        this.frameCallback = frameCallback;
    }

    @Override
    public void start() {
        frameQueue.reset();
        renderThread = new RenderThread();
        renderThread.setStopRequested(false);
        renderThread.start();
    }

    @Override
    public void stop() {
        frameQueue.reclaimAll();
        if (renderThread != null) {
            renderThread.setStopRequested(true);
            try {
                // Blocks the caller until the thread sees the flag, which can take up to one 40 ms
                // read timeout plus a frame in progress.
                renderThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            renderThread = null;
        }
    }

    public class RenderThread extends Thread {
        public volatile boolean stopRequested = false;

        public RenderThread() {}

        public void setStopRequested(boolean stopRequested) {
            this.stopRequested = stopRequested;
        }

        @Override
        public void run() {
            super.run();

            // The buffers are allocated once per thread, and every read overwrites yuvBuffer, so a
            // callback that keeps frame data must copy it.
            byte[] yuvBuffer = new byte[frameQueue.width * frameQueue.height * 3 / 2];
            int[] argbResult = new int[frameQueue.width * frameQueue.height];
            while (!stopRequested) {
                // The 40 ms timeout bounds how long the loop waits before it checks stopRequested
                // again.
                boolean dataValid = frameQueue.read(yuvBuffer, 40);
                if (!dataValid) {
                    continue;
                }

                if (frameCallback != null) {
                    frameCallback.onFrame(yuvBuffer, 0, frameQueue.width, frameQueue.height);
                }

                if (textureView != null) {
                    YuvUtils.yuvToArgb(yuvBuffer, frameQueue.width, frameQueue.height, argbResult);
                    Canvas canvas = textureView.lockCanvas();
                    // lockCanvas returns null while the surface is unavailable; the frame is then
                    // not drawn, though the callback has already received it.
                    if (canvas != null) {
                        Bitmap bitmap = Bitmap.createBitmap(argbResult, frameQueue.width, frameQueue.height, Bitmap.Config.ARGB_8888);
                        Rect outRect = new Rect(0, 0, canvas.getWidth(), canvas.getHeight());
                        // Drawing into the full canvas rectangle stretches the frame to the view's
                        // size.
                        canvas.drawBitmap(bitmap, null, outRect, null);
                        bitmap.recycle();
                        textureView.unlockCanvasAndPost(canvas);
                    }
                }
            }
        }
    }
}
