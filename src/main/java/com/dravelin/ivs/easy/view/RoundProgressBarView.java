/*
 * Draws a ring whose arc covers progress out of maxProgress.
 */
package com.dravelin.ivs.easy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A progress ring: a grey track with a blue arc from the top, clockwise, of progress / max.
 */
public class RoundProgressBarView extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringRect = new RectF();
    private int maxProgress = 100;
    private int progress = 0;

    public RoundProgressBarView(Context context) {
        this(context, null);
    }

    public RoundProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 4 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(0xFFDDDDDD);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setColor(0xFF1565C0);
    }

    public void setProgress(int progress) {
        // Clamped to the range 0 to maxProgress: with the default max, 150 becomes 100 and -5
        // becomes 0.
        this.progress = Math.max(0, Math.min(progress, maxProgress));
        invalidate();
    }

    public void setMaxProgress(int maxProgress) {
        // Kept at 1 or more, so the division in onDraw never divides by zero.
        this.maxProgress = Math.max(1, maxProgress);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = trackPaint.getStrokeWidth() / 2;
        // The stroke is centred on the oval's edge, so insetting by half its width keeps the whole
        // stroke inside the view.
        ringRect.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawOval(ringRect, trackPaint);
        // -90 degrees is the top of the ring; progress 25 of 100 gives a sweep of 90 degrees, a
        // quarter turn clockwise.
        canvas.drawArc(ringRect, -90, 360f * progress / maxProgress, false, arcPaint);
    }
}
