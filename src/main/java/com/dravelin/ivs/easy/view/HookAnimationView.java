/*
 * Draws a disc with a tick whose drawn length is the fraction of the full tick path. fraction
 * starts at 1, so the whole tick shows until startTickAnim runs. The animator then drives fraction
 * from 0 to 1, and each update redraws the view.
 */
package com.dravelin.ivs.easy.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;

/**
 * A green tick on a white disc; startTickAnim draws the tick stroke by stroke over 400 ms.
 */
public class HookAnimationView extends View {
    private final Paint discPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tickPath = new Path();
    private final Path drawnPath = new Path();
    private ValueAnimator tickAnimator;
    private float fraction = 1f;

    public HookAnimationView(Context context) {
        this(context, null);
    }

    public HookAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        discPaint.setColor(Color.WHITE);
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeCap(Paint.Cap.ROUND);
        tickPaint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
        tickPaint.setColor(0xFF2E7D32);
    }

    public void startTickAnim() {
        // The animator is built once and reused; cancel then start restarts it from 0, so a second
        // call during an animation starts the tick over.
        if (tickAnimator == null) {
            tickAnimator = ValueAnimator.ofFloat(0f, 1f);
            tickAnimator.setDuration(400);
            tickAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    fraction = (Float) animator.getAnimatedValue();
                    invalidate();
                }
            });
        }
        tickAnimator.cancel();
        fraction = 0f;
        tickAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Sizes follow the smaller side: a 300 by 300 view gives a disc of radius 100 at (150,
        // 150), and a tick from (100, 150) down to (140, 190) and up to (205, 115).
        float size = Math.min(getWidth(), getHeight()) / 3f;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        canvas.drawCircle(cx, cy, size, discPaint);
        tickPath.reset();
        tickPath.moveTo(cx - size * 0.5f, cy);
        tickPath.lineTo(cx - size * 0.1f, cy + size * 0.4f);
        tickPath.lineTo(cx + size * 0.55f, cy - size * 0.35f);
        PathMeasure measure = new PathMeasure(tickPath, false);
        drawnPath.reset();
        // getSegment copies the first fraction of the path's length into drawnPath, beginning with
        // a move to the path's start; at 0.5, half the combined length of both strokes is drawn.
        measure.getSegment(0, measure.getLength() * fraction, drawnPath, true);
        canvas.drawPath(drawnPath, tickPaint);
    }
}
