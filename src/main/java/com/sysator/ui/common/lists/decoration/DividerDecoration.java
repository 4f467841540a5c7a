/*
 * Draws a horizontal line along the bottom edge of a list child, spanning the RecyclerView's width
 * between its left and right padding, for use as an ItemDrawer.
 */
package com.sysator.ui.common.lists.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class DividerDecoration implements ItemDrawer {

    private final Paint paint;

    public DividerDecoration(int color, int strokeWidth) {
        this.paint = new Paint();
        this.paint.setColor(color);
        this.paint.setStrokeWidth(strokeWidth);
    }

    @Override
    public final void draw(Canvas c, RecyclerView parent, View child) {
        int left = parent.getPaddingLeft();
        // Despite its name, this holds the x coordinate where the line ends, not a width.
        int width = parent.getWidth() - parent.getPaddingRight();
        c.drawLine(left, child.getBottom(), width, child.getBottom(), this.paint);
    }
}
