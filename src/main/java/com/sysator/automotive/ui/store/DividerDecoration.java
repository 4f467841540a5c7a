/*
 * Draws a horizontal line under each list row except header rows. The color and stroke width are
 * fixed at construction in one shared Paint.
 */
package com.sysator.automotive.ui.store;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sysator.ui.common.lists.decoration.ItemDrawer;

import kotlin.jvm.internal.Intrinsics;

public final class DividerDecoration implements ItemDrawer {
    private final Paint paint = new Paint();

    public DividerDecoration(int color, int thickness) {
        this.paint.setColor(color);
        // The stroke width is the line thickness in pixels, and it is centered on the child's
        // bottom edge.
        this.paint.setStrokeWidth(thickness);
    }

    @Override
    public final void draw(Canvas c, RecyclerView parent, View child) {
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(child, "child");
        // Header rows get no divider line
        if (!(parent.getChildViewHolder(child) instanceof AutomotiveHeaderAdapterDelegate.VH)) {
            // The line runs between the parent's inner padding edges. For example, with a width of
            // 800 and 16 padding on each side, it is drawn from x=16 to x=784 at the child's
            // bottom.
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            c.drawLine(left, child.getBottom(), right, child.getBottom(), this.paint);
        }
    }
}
