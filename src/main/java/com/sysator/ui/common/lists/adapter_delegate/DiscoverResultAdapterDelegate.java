/*
 * Turns a search result into a DiscoverResultItem list row. createView builds the row view, and
 * bindView pushes the result's fields and a formatted rating into it, then routes clicks through
 * the static onItemClicked to the model's listener. Each row's data arrives as a
 * DiscoverResultItemModel, which carries the result, its list position and an optional listener.
 */
package com.sysator.ui.common.lists.adapter_delegate;

import android.content.Context;
import android.view.View;

import com.sysator.common.services.address.NumberFormatter;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.ui.common.lists.adapter.ViewDelegate;
import com.sysator.ui.common.lists.views.DiscoverResultItem;
import com.sysator.ui.image_loader.ImageLoader;

public final class DiscoverResultAdapterDelegate extends ViewDelegate {

    private final NumberFormatter formatter;
    private final ImageLoader imageLoader;

    /**
     * Forwards a row click to the model's listener with the underlying search result; the clicked
     * view itself is not used.
     */
    private static void onItemClicked(DiscoverResultItemModel item, View view) {
        item.listener.onItemClick(item.item);
    }

    public DiscoverResultAdapterDelegate(ImageLoader imageLoader, NumberFormatter formatter) {
        // The model class given here must match what bindView casts its data to, or binding throws
        // ClassCastException.
        super(DiscoverResultItemModel.class);
        this.imageLoader = imageLoader;
        this.formatter = formatter;
    }

    @Override
    public final View createView(Context context) {
        return new DiscoverResultItem(context);
    }

    @Override
    public final void bindView(View view, Object data) {
        final DiscoverResultItem item = (DiscoverResultItem) view;
        final DiscoverResultItemModel model = (DiscoverResultItemModel) data;
        // A model without a result returns before any binding, so the row gets neither content nor
        // a click listener.
        if (model.item == null) {
            return;
        }
        final String ratingValue;
        // A missing rating becomes a null string instead of being formatted, and that null is
        // passed on to bind.
        if (model.item.getRating() != null) {
            ratingValue = formatter.format(model.item.getRating());
        } else {
            ratingValue = null;
        }
        item.bind(model.item.getOriginalSource(), model.item.getTitle(), model.item.getOnlinePoiId(), model.item.getRouteInfo(), ratingValue, model.item.getImage(), model.position);
        if (model.listener != null) {
            item.setOnClickListener(clicked -> onItemClicked(model, clicked));
        }
    }


    public static class DiscoverResultItemModel {
        public final SearchResult item;
        public final OnItemClickListener listener;
        public final int position;

        public DiscoverResultItemModel(SearchResult item, int position, OnItemClickListener listener) {
            this.item = item;
            this.position = position;
            this.listener = listener;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(SearchResult item);
    }
}
