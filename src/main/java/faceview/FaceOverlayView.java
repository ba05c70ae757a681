/*
 * Keeps one face rectangle in view coordinates and draws it as a green outline while a face is
 * present.
 */
package faceview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import app.liveness2.FaceResult;

/**
 * Draws the detected face rectangle over the preview; source pixels times scale, mirrored left to
 * right for a front camera.
 */
public class FaceOverlayView extends View {
    private final Paint paint = new Paint();
    private final RectF faceRect = new RectF();
    private boolean hasFace = false;
    private float scale = 1.0f;

    public FaceOverlayView(Context context) {
        super(context);
        paint.setColor(Color.GREEN);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
    }

    public void setScale(float scale) {
        // No redraw happens here; the new scale applies from the next call to drawFaces.
        this.scale = scale;
    }

    public void drawFaces(FaceResult faceResult, boolean mirrored) {
        // A null result or a zero size hides the box; invalidate still runs, so the old box is
        // cleared.
        hasFace = faceResult != null && faceResult.width > 0 && faceResult.height > 0;
        if (hasFace) {
            float left = faceResult.x * scale;
            float right = (faceResult.x + faceResult.width) * scale;
            if (mirrored) {
                // Mirroring flips x about the view width: with a width of 1000 and a scaled face
                // from 100 to 300, the box spans 700 to 900.
                float w = getWidth();
                float mirroredLeft = w - right;
                right = w - left;
                left = mirroredLeft;
            }
            faceRect.set(left, faceResult.y * scale, right, (faceResult.y + faceResult.height) * scale);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (hasFace) {
            canvas.drawRect(faceRect, paint);
        }
    }
}
