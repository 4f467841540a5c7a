package com.sysator.ui.common.lists.adapter;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

public abstract class ListItemBinder<M> extends AdapterDelegate2{

    public ListItemBinder(Class clazz, int layoutRes) {
        super(clazz, layoutRes);
    }

    public final ViewHolder createViewHolder(View v) {
        // Every view holder this binder creates is a CachedViewHolder.
        return new CachedViewHolder(v);
    }

    /**
     * Binders bind through the typed form below, so this hands every bind to it.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void bindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        bind((CachedViewHolder) holder, (M) item);
    }

    /**
     * Hands the bind on to the untyped bind(RecyclerView.ViewHolder, Object), which most binders
     * override (its default passes it on to onBindViewHolder).
     */
    public void bind(CachedViewHolder holder, M item) {
        bind((RecyclerView.ViewHolder) holder, item);
    }

    public static final class DefaultMarker {
        /**
         * The private constructor leaves DEFAULT_MARKER as the only instance.
         */
        private DefaultMarker() {
        }
    }

    public static final DefaultMarker DEFAULT_MARKER = new DefaultMarker();
}
