/*
 * Paints a mask over the whole view with a rectangular hole in it, plus optional corner marks. The
 * setters only store a rectangle or a colour and invalidate. onDraw rebuilds the mask path on
 * every draw, so the outer edge always follows the current view size while both rectangles are
 * drawn exactly as given, in view coordinates.
 */
package com.dravelin.ivs.easy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The mask over the camera preview: the whole view in the background colour, with a clear square
 * hole where the face goes. In flash mode the colour changes with each light; 0 leaves only the
 * preview. The hint rect adds corner marks inside the hole.
 */
public class FaceLayerView extends View {
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint hintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path maskPath = new Path();
    private RectF hollowRect;
    private RectF hintRect;
    private int bgColor = Color.WHITE;

    public FaceLayerView(Context context) {
        this(context, null);
    }

    public FaceLayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setStyle(Paint.Style.FILL);
        hintPaint.setStyle(Paint.Style.STROKE);
        hintPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        hintPaint.setColor(0xFF1565C0);
    }

    public void updateBgColor(int argb) {
        bgColor = argb;
        invalidate();
    }

    public void drawHollowRect(RectF rect) {
        hollowRect = rect;
        invalidate();
    }

    public void drawHintRect(RectF rect) {
        hintRect = rect;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        maskPath.reset();
        // With EVEN_ODD, the area inside both the outer rect and hollowRect is covered twice and
        // left unfilled, which cuts the hole; without a hollowRect the whole view is filled.
        maskPath.setFillType(Path.FillType.EVEN_ODD);
        maskPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (hollowRect != null) {
            maskPath.addRect(hollowRect, Path.Direction.CW);
        }
        maskPaint.setColor(bgColor);
        canvas.drawPath(maskPath, maskPaint);

        if (hintRect != null) {
            // 四角提示线，每条为边长的八分之一
            float len = hintRect.width() / 8;
            float l = hintRect.left, t = hintRect.top, r = hintRect.right, b = hintRect.bottom;
            // drawLines reads four floats per segment, which makes eight segments: one horizontal
            // and one vertical mark from each corner, pointing inward.
            canvas.drawLines(new float[]{
                    l, t, l + len, t, l, t, l, t + len,
                    r, t, r - len, t, r, t, r, t + len,
                    l, b, l + len, b, l, b, l, b - len,
                    r, b, r - len, b, r, b, r, b - len}, hintPaint);
        }
    }
}
