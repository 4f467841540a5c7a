/*
 * Draws a line at a child's bottom edge that respects the list's padding and is pulled in further
 * by fixed left and right insets.
 */
package com.sysator.ui.common.lists.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a divider below list items with optional insets from begin and end. Takes padding of recyclerview into account.
 */
public final class InsetDivider implements ItemDrawer {

    private final int leftInset;
    private final int rightInset;
    private final Paint paint;

    /**
     * Uses the same inset on both sides.
     */
    public InsetDivider(int color, int strokeWidth, int horizontalPadding) {
        this(color, strokeWidth, horizontalPadding, horizontalPadding);
    }

    public InsetDivider(int color, int strokeWidth, int leftInset, int rightInset) {
        this.leftInset = leftInset;
        this.rightInset = rightInset;

        paint = new Paint();
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
    }

    @Override
    public final void draw(Canvas canvas, RecyclerView parent, View child) {
        // Insets are added on top of the RecyclerView's padding, not used in place of it.
        int dividerLeft = parent.getPaddingLeft() + leftInset;
        // Example: a 400px-wide list with 16px right padding and a rightInset of 24 ends the line
        // at x = 360.
        int dividerRight = parent.getWidth() - parent.getPaddingRight() - rightInset;
        canvas.drawLine(dividerLeft, child.getBottom(), dividerRight, child.getBottom(), paint);
    }
}
