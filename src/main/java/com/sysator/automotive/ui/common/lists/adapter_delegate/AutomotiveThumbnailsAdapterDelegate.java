/*
 * Draws a photos row: a header with an optional icon, a title and a secondary text, above a
 * horizontal list of thumbnails. Each VH owns its own inner adapter, built around the shared
 * ImageLoader. createViewHolder configures the inner RecyclerView once per holder, and
 * bindViewHolder replaces the inner list's items with the current item's photos on every bind. A
 * ThumbnailsItem fixes the title, the secondary text and the header listener; only the icon, tint,
 * photos and photo style vary per item.
 */
package com.sysator.automotive.ui.common.lists.adapter_delegate;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.search2.ImageRef;
import com.sysator.ui.common.lists.adapter.AdapterDelegate2;
import com.sysator.ui.common.lists.adapter.SingleDelegateAdapter;
import com.sysator.ui.image_loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public final class AutomotiveThumbnailsAdapterDelegate extends AdapterDelegate2 {
    /**
     * Handed to every holder's inner image delegate, so all rows load thumbnails through the same
     * loader.
     */
    private final ImageLoader imageLoader;

    public AutomotiveThumbnailsAdapterDelegate(ImageLoader imageLoader2) {
        super(ThumbnailsItem.class, R.layout.automotive_details_expandable_thumbnails_row);
        this.imageLoader = imageLoader2;
    }

    @Override
    public final AdapterDelegate2.ViewHolder createViewHolder(View view) {
        VH vh = new VH(view, this.imageLoader);
        vh.itemView.getContext();
        // The inner list scrolls horizontally and is not reversed.
        vh.content.setLayoutManager(new LinearLayoutManager(vh.itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        vh.content.setItemAnimator(new DefaultItemAnimator());
        // Tells the inner list that its own size does not change when its items change.
        vh.content.setHasFixedSize(true);
        // Stops the inner list from sending nested scroll events up to its parent while it scrolls
        // horizontally.
        vh.content.setNestedScrollingEnabled(false);
        vh.content.setAdapter(vh.photoAdapter);
        return vh;
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        VH viewHolder = (VH) holder;
        ThumbnailsItem item2 = (ThumbnailsItem) item;
        // An iconRes of 0 or less hides the icon, and the icon steps below are skipped.
        viewHolder.icon.setVisibility(item2.iconRes > 0 ? View.VISIBLE : View.GONE);
        if (item2.iconRes > 0) {
            viewHolder.icon.setImageResource(item2.iconRes);
            if (item2.tintColor != null) {
                // setColorFilter with a bare colour uses SRC_ATOP. A null tint leaves the current
                // filter as it is.
                viewHolder.icon.setColorFilter(item2.tintColor.intValue());
            }
        }
        // When titleRes is not positive, the title keeps whatever text it already had.
        if (item2.titleRes > 0) {
            viewHolder.title.setText(item2.titleRes);
        }
        // Every ThumbnailsItem has otherRes fixed at 0, so this always takes the else branch and
        // hides the secondary text.
        if (item2.otherRes > 0) {
            viewHolder.other.setText(item2.otherRes);
        } else {
            viewHolder.other.setVisibility(View.GONE);
        }
        // A fresh list is built on each bind. Each photo is paired with the item's photoStyle, so
        // three photos give three ImageItems, and an empty photo list empties the inner list.
        List<AutomotiveBasicImageViewListAdapterDelegate.ImageItem> photoItems = new ArrayList<>();
        for (ImageRef photo : item2.photos) {
            photoItems.add(new AutomotiveBasicImageViewListAdapterDelegate.ImageItem(photo, item2.photoStyle));
        }
        viewHolder.photoAdapter.setItems(photoItems);
        // clickListener is always null in ThumbnailsItem, so this removes any listener the header
        // had before.
        viewHolder.header.setOnClickListener(item2.clickListener);
    }

    /**
     * Values for one thumbnails row. The constructor sets the icon, tint, photos and photo style.
     * The title, the secondary text and the listener are fixed field values.
     */
    public static class ThumbnailsItem {
        public final View.OnClickListener clickListener = null;
        public final int iconRes;
        public final int otherRes = 0;
        /**
         * The constructor copies the caller's photos into this list. Later changes to the caller's
         * list do not show up here, and a null list throws when the items are added.
         */
        public final List<ImageRef> photos = new ArrayList();
        public final AutomotiveBasicImageViewListAdapterDelegate.ItemClickListener photoStyle;
        public final int titleRes = R.string.details_photos_lbl;
        public final Integer tintColor;

        public ThumbnailsItem(int iconRes2, Integer tintColor2, List<ImageRef> photos2, AutomotiveBasicImageViewListAdapterDelegate.ItemClickListener photoStyle2) {
            this.iconRes = iconRes2;
            this.tintColor = tintColor2;
            this.photos.addAll(photos2);
            this.photoStyle = photoStyle2;
        }
    }

    static class VH extends AdapterDelegate2.ViewHolder {
        @BindView(R.id.content_container)
        RecyclerView content;
        @BindView(R.id.row_header)
        LinearLayout header;
        @BindView(com.batch.android.R.id.icon)
        ImageView icon;
        @BindView(R.id.other_text)
        TextView other;
        /**
         * Not bound from the layout. It is created in the constructor and attached to content by
         * createViewHolder.
         */
        SingleDelegateAdapter<AutomotiveBasicImageViewListAdapterDelegate.ImageItem> photoAdapter;
        @BindView(R.id.title_text)
        TextView title;

        VH(View v, ImageLoader imageLoader) {
            super(v);
            // Each holder gets its own adapter and delegate, so the rows never share an inner item
            // list.
            photoAdapter = new SingleDelegateAdapter<>(new AutomotiveBasicImageViewListAdapterDelegate(imageLoader));
        }
    }
}
