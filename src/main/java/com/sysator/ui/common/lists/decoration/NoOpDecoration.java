/*
 * An ItemDrawer that draws nothing, for items that should get no decoration; NONE is a shared
 * instance.
 */
package com.sysator.ui.common.lists.decoration;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class NoOpDecoration implements ItemDrawer {

    public static final NoOpDecoration NONE = new NoOpDecoration();

    @Override
    public final void draw(Canvas c, RecyclerView parent, View child) {
        // NOOP
    }
}
