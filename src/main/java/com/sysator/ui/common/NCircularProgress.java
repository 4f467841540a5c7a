/*
 * Draws a circular progress ring: a full circle in the track color with an arc in the progress
 * color on top of it. The arc sweeps clockwise from the top in proportion to progress over
 * maxProgress. The constructor reads colors, stroke width and an initial progress from XML
 * attributes. onMeasure forces a square content area, onSizeChanged fits the arc rectangle inside
 * the padding and stroke, and onDraw paints both strokes. Progress changes go through
 * animateProgress, whose ValueAnimator writes progress on each frame and invalidates;
 * onDetachedFromWindow cancels it.
 */
package com.sysator.ui.common;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.sysator.resources.AttrResources;
import com.sysator.util.DisplayUtils;

public class NCircularProgress extends View {
    private static final String TAG = "NCircularProgress";

    private Paint progressPaint;
    private Paint trackPaint;

    /**
     * Side of the square content area. onMeasure sets it to the smaller content dimension, then
     * onSizeChanged resets it to the smaller full view dimension before computing arcBounds.
     */
    private int diameter = 0;
    /**
     * Stroke width in pixels, shared by both paints. Half of it is inset from each edge of
     * arcBounds so the stroke is not clipped at the view edge.
     */
    private int strokeWidth;

    /**
     * Divisor for the sweep angle. With the default 1, progress reads as a fraction, where 1 draws
     * a full circle.
     */
    private float maxProgress = 1f;
    private float progress = 0f;
    /**
     * Oval both arcs are drawn in. It is set only in onSizeChanged, so it stays empty until the
     * first layout.
     */
    private RectF arcBounds;

    /**
     * Running or last progress animation. It is null before the first animated change and after
     * detachment.
     */
    private ValueAnimator animator;

    @SuppressWarnings("WeakerAccess")
    public NCircularProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Edit mode uses a fixed 4 px instead of converting 2 dp. An XML strokeWidth attribute
        // overrides either value.
        strokeWidth = isInEditMode() ? 4 : DisplayUtils.dpToPxRounded(2.0F, getContext());
        float prog = 0f;

        // Both colors default to 0, which is fully transparent, when there are no attributes or
        // they are not set.
        int trackColor = 0, progressColor = 0;
        if (attrs != null) {
            final TypedArray typedArray =
                    context.obtainStyledAttributes(attrs,
                            AttrResources.Styleable.NCircularProgress, 0, 0);
            trackColor = typedArray.getColor(AttrResources.Styleable.trackColor, 0);
            progressColor = typedArray.getColor(AttrResources.Styleable.progressColor, 0);
            prog = typedArray.getFloat(AttrResources.Styleable.progress, 0f);
            strokeWidth = typedArray.getDimensionPixelSize(AttrResources.Styleable.strokeWidth, strokeWidth);
            typedArray.recycle();
        }

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.BUTT);

        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setColor(trackColor);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setStrokeCap(Paint.Cap.BUTT);

        arcBounds = new RectF();

        // A positive XML progress is animated from 0 over 300 ms through setProgress. Zero or
        // negative leaves the ring empty.
        if (prog > 0) setProgress(prog);
    }

    public void setTint(int color) {
        progressPaint.setColor(color);
        invalidate();
    }
    /**
     * Overloads View.setBackground with an int argument: it recolors the track ring, not the view
     * background.
     */
    public void setBackground(int color) {
        trackPaint.setColor(color);
        invalidate();
    }

    // Layout
    // --------------------------------------------------------------------------

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int paddingH = getPaddingLeft() + getPaddingRight();
        int paddingV = getPaddingTop() + getPaddingBottom();
        // Example: measured 200x300 with 10 px padding on every side gives paddingH = paddingV =
        // 20 and diameter = min(180, 280) = 180, so the final size is 200x200.
        int diameter = Math.min(
                getMeasuredWidth() - paddingH,
                getMeasuredHeight() - paddingV);
        this.diameter = diameter;
        setMeasuredDimension(diameter + paddingH, diameter + paddingV);
    }

    @Override
    protected void onSizeChanged(int newWidth, int newHeight, int oldWidth, int oldHeight) {
        super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight);
        diameter = newWidth < newHeight ? newWidth : newHeight;

        // With 10 px padding, stroke 4 and a 200x200 view, halfStroke is 2 and the bounds become
        // (12, 12, 188, 188).
        float halfStroke = strokeWidth / 2f;
        arcBounds.set(
                getPaddingLeft() + halfStroke,
                getPaddingTop() + halfStroke,
                diameter - getPaddingRight() - halfStroke,
                diameter - getPaddingBottom() - halfStroke);
    }

    // Draw track and progress arc
    // --------------------------------------------------------------------------

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawArc(arcBounds, 0, 360, false, trackPaint);
        // Angles run clockwise from 3 o'clock, so 270 starts at the top. For example, progress
        // 0.25 with maxProgress 1 sweeps 90 degrees, ending at 3 o'clock.
        canvas.drawArc(arcBounds, 270, progress / maxProgress * 360, false, progressPaint);
    }

    // Animation lifecycle
    // --------------------------------------------------------------------------

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Update listeners are removed before cancelling so no late frame invalidates the detached
        // view. Clearing the field makes the next change build a fresh animator.
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
        animator = null;
    }

    public void setProgress(float progress) {
        // Every change made through this method animates over a fixed 300 ms.
        animateProgress(progress, 300);
    }

    public final void animateProgress(float progress, long animationDuration) {
        // Cancelling leaves progress at the last animated value, so the new animation starts where
        // the ring visibly is. For example, halfway through 0 to 1 it restarts from 0.5.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        // A duration of 0 or less sets progress at once, with no animator.
        if (animationDuration > 0) {
            animator = ValueAnimator.ofFloat(this.progress, progress);
            animator.setDuration(animationDuration);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(animation -> onAnimatorValueChanged(animation));
            animator.start();
        } else {
            this.progress = progress;
        }
        // Requests a redraw in both branches; in the animated branch the listener also invalidates
        // on every frame.
        invalidate();
    }

    private void onAnimatorValueChanged(ValueAnimator animation) {
        progress = (float) animation.getAnimatedValue();
        invalidate();
    }

}
