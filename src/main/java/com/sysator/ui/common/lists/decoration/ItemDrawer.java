package com.sysator.ui.common.lists.decoration;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a decoration for a single child view of a RecyclerView.
 */
public interface ItemDrawer {

    /**
     * PerItemDecoration calls this for each attached child that has an adapter position, on every
     * draw pass.
     */
    void draw(Canvas c, RecyclerView parent, View child);
}
