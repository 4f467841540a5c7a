/*
 * Decorates each visible RecyclerView child with an ItemDrawer chosen by the item it shows. The
 * adapter's item at the child's position is looked up in a map, and items without an entry use the
 * default drawer. Instances come from the Builder, which fixes whether drawing happens beneath or
 * over the children and whether the last item is left out. The map can be replaced later, and the
 * new drawers apply from the next draw pass.
 */
package com.sysator.ui.common.lists.decoration;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sysator.ui.common.lists.adapter.ItemProvider;

import java.util.HashMap;
import java.util.Map;

public final class PerItemDecoration<E> extends RecyclerView.ItemDecoration {

    private final ItemProvider<E> adapter;

    /**
     * Keyed by item through equals and hashCode, so E needs consistent implementations; holds its
     * own copy of the entries it is given.
     */
    private final Map<E, ItemDrawer> itemDecorations = new HashMap<>();
    private final boolean drawOnTop;
    private final boolean skipLast;
    private final ItemDrawer defaultDecoration;

    protected PerItemDecoration(ItemProvider<E> adapter,
                                ItemDrawer defaultDecoration,
                                Map<E, ItemDrawer> decorations,
                                boolean drawOnTop,
                                boolean skipLast) {
        this.adapter = adapter;
        this.defaultDecoration = defaultDecoration;
        this.itemDecorations.putAll(decorations);
        this.drawOnTop = drawOnTop;
        this.skipLast = skipLast;
    }

    /**
     * Replaces all entries; clearing first means items missing from data fall back to the default
     * drawer.
     */
    public final void setDecorations(Map<E, ItemDrawer> data) {
        this.itemDecorations.clear();
        this.itemDecorations.putAll(data);
    }

    /** The same as setDecorations. */
    public final void setItemDrawers(Map<E, ItemDrawer> data) {
        setDecorations(data);
    }

    /** The same as setDecorations. */
    public final void setDrawers(Map<E, ItemDrawer> data) {
        setDecorations(data);
    }

    @Override
    public final void onDraw(Canvas c, RecyclerView parent) {
        // Only one of these two hooks draws, so decorations never appear twice: onDraw paints
        // under the children, onDrawOver on top of them.
        if (!drawOnTop) drawDecorations(c, parent);
    }

    @Override
    public final void onDrawOver(Canvas c, RecyclerView parent) {
        if (drawOnTop) drawDecorations(c, parent);
    }

    private void drawDecorations(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final int position = parent.getChildViewHolder(child).getAdapterPosition();
            // children without an adapter position are skipped
            if (position != RecyclerView.NO_POSITION && !(skipLast && position == adapter.getItemCount() - 1)) {
                final E item = adapter.getItem(position);
                decorationFor(item, this.itemDecorations).draw(c, parent, child);
            }
        }
    }

    private ItemDrawer decorationFor(E item, Map<E, ItemDrawer> decorations) {
        // A null from the map means no entry, so the default drawer is used.
        ItemDrawer decoration = decorations.get(item);
        if (decoration != null)
            return decoration;
        return defaultDecoration;
    }

    public static final class Builder<E> {

        private final ItemProvider<E> adapter;
        private final ItemDrawer defaultDecoration;
        public boolean drawOnTop = false;
        /**
         * Public field: when set, the last item gets no decoration.
         */
        public boolean skipLast = false;
        private Map<E, ItemDrawer> decorations = new HashMap<>();

        public Builder(ItemProvider<E> adapter, ItemDrawer defaultDecoration) {
            this.defaultDecoration = defaultDecoration;
            this.adapter = adapter;
        }


        /**
         * The built decoration takes the Builder's flags as they are at this call; changing them
         * afterwards does not affect it.
         */
        public final PerItemDecoration<E> build() {
            return new PerItemDecoration<>(this.adapter, this.defaultDecoration, this.decorations, this.drawOnTop, this.skipLast);
        }

    }
}
