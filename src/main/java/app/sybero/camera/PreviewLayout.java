/*
 * Stacks a preview view and a face overlay, both centred, and scales them together to the largest
 * size that fits the measured space while keeping the preview's aspect ratio. The source size is
 * read from the preview when the layout is built, so the preview must already report a non-zero
 * width and height.
 */
package app.sybero.camera;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import app.liveness2.FaceResult;

import faceview.FaceOverlayView;

public class PreviewLayout extends RelativeLayout {
    public FaceOverlayView overlay;
    public boolean mirrored;
    public int sourceWidth;
    public int sourceHeight;
    public RelativeLayout.LayoutParams previewParams;
    public RelativeLayout.LayoutParams overlayParams;
    public boolean ready;

    public PreviewLayout(Context context) {
        super(context);
    }

    public PreviewLayout(Context context, View preview, boolean mirrored) {
        super(context);
        this.sourceWidth = preview.getWidth();
        this.sourceHeight = preview.getHeight();

        this.previewParams = new RelativeLayout.LayoutParams(0,0);
        previewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(preview, previewParams);

        this.overlay = new FaceOverlayView(context);
        this.overlayParams = new RelativeLayout.LayoutParams(0,0);
        overlayParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(overlay, overlayParams);

        this.mirrored = mirrored;
    }

    public void drawOverlay(FaceResult faceResult) {
        // Faces are drawn only once a caller sets ready to true; results that arrive earlier are
        // dropped.
        if(ready) {
            overlay.drawFaces(faceResult, this.mirrored);
        }
    }

    public final void fitOverlay(int width, int height) {
        // Example: a 480x640 source in 1080x1920 gives a scale of min(2.25, 3.0) = 2.25 and a
        // 1080x1440 overlay, and the same scale is passed to the overlay.
        float scale = Math.min(width * 1.0f / this.sourceWidth, height * 1.0f / this.sourceHeight);
        overlayParams.width = (int)(this.sourceWidth * scale);
        overlayParams.height = (int)(this.sourceHeight * scale);
        overlay.setScale(scale);
    }

    public final void fitPreview(int width, int height) {
        float scale = Math.min(width * 1.0f / this.sourceWidth, height * 1.0f / this.sourceHeight);
        previewParams.width = (int)(this.sourceWidth * scale);
        previewParams.height = (int)(this.sourceHeight * scale);
    }

    public final void fitViews(int w, int h) {
        // A zero width or height is skipped, so the params keep their last size.
        if(w * h == 0) {
            return;
        }
        fitPreview(w, h);
        fitOverlay(w, h);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        fitViews(w, h);
    }
}
