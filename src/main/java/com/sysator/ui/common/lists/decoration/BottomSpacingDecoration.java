/*
 * Adds the same fixed gap below every RecyclerView item by setting only the bottom offset of each
 * item to the given spacing.
 */
package com.sysator.ui.common.lists.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BottomSpacingDecoration extends RecyclerView.ItemDecoration {

    /**
     * Gap in pixels, applied unchanged to every item, including the last one.
     */
    private final int spacing;

    public BottomSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = this.spacing; // item bottom
    }
}
