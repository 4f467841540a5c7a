/*
 * Renders one ListSection as a row with a header (icon, title, secondary text) above a horizontal
 * strip of images. Each view holder gets its own SingleDelegateAdapter of
 * BasicImageViewListAdapterDelegate items when it is created. Each bind rebuilds that adapter's
 * list from the section's ImageRef items, so a recycled row shows only the new section's images.
 * The header's click listener is taken straight from the section.
 */
package com.sysator.ui.common.lists.adapter_delegate.gallery;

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
import com.sysator.ui.common.lists.adapter_delegate.BasicImageViewListAdapterDelegate;
import com.sysator.ui.common.lists.model.ListSection;
import com.sysator.ui.image_loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public final class DetailsThumbnailsAdapterDelegate extends AdapterDelegate2 {

    private final ImageLoader imageLoader;

    public DetailsThumbnailsAdapterDelegate(final ImageLoader imageLoader) {
        super(ListSection.class, R.layout.details_expandable_thumbnails_row);
        this.imageLoader = imageLoader;
    }

    @Override
    public final AdapterDelegate2.ViewHolder createViewHolder(final View view) {
        // A fresh inner delegate and adapter per holder keep the strips of different rows apart;
        // they share only the image loader.
        final BasicImageViewListAdapterDelegate listDelegate = new BasicImageViewListAdapterDelegate(this.imageLoader);
        final SingleDelegateAdapter<BasicImageViewListAdapterDelegate.ImageItem> adapter = new SingleDelegateAdapter<>(listDelegate);

        final VH vh = new VH(view, adapter);
        vh.content.setLayoutManager(new LinearLayoutManager(vh.root.getContext(), RecyclerView.HORIZONTAL, false));
        vh.content.setItemAnimator(new DefaultItemAnimator());
        // Fixed size keeps the strip's own size independent of its items, and disabled nested
        // scrolling keeps it out of the outer list's nested scroll handling.
        vh.content.setHasFixedSize(true);
        vh.content.setNestedScrollingEnabled(false);
        vh.content.setAdapter(vh.adapter);
        return vh;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final Object data) {
        final VH vh = (VH) viewHolder;
        final ListSection section = (ListSection) data;
        // A positive spacing value is used as the icon's drawable resource ID; zero or negative
        // hides the icon and clears its drawable, so a recycled row keeps no old image. When
        // shown, a non-null header value tints the icon, otherwise any earlier tint is removed.
        vh.icon.setVisibility(section.spacing > 0 ? View.VISIBLE : View.GONE);
        if (section.spacing > 0) {
            vh.icon.setImageResource(section.spacing);
            if (section.header != null) {
                vh.icon.setColorFilter(section.header);
            } else {
                vh.icon.clearColorFilter();
            }
        } else {
            vh.icon.setImageDrawable(null);
        }
        // Both text views take a resource ID only when it is positive and are otherwise set to
        // null, so a row bound with titleRes 0 shows no title rather than the previous row's text.
        if (section.titleRes > 0) {
            vh.title.setText(section.titleRes);
        } else {
            vh.title.setText(null);
        }
        if (section.padding > 0) {
            vh.other.setText(section.padding);
        } else {
            vh.other.setText(null);
        }
        // Each ImageRef is wrapped together with the section's delegate; an empty items list gives
        // an empty strip, and items must not be null.
        final List<BasicImageViewListAdapterDelegate.ImageItem> imageItems = new ArrayList<>();
        for (final ImageRef item : section.items) {
            imageItems.add(new BasicImageViewListAdapterDelegate.ImageItem(item, section.delegate));
        }
        vh.adapter.setItems(imageItems);

        // A null clickListener removes any listener left from an earlier bind.
        vh.header.setOnClickListener(section.clickListener);
    }

    static class VH extends AdapterDelegate2.ViewHolder {
        @BindView(com.batch.android.R.id.icon) ImageView icon;
        @BindView(R.id.title_text) TextView title;
        @BindView(R.id.other_text) TextView other;
        @BindView(R.id.content_container) RecyclerView content;
        @BindView(R.id.row_header) LinearLayout header;

        SingleDelegateAdapter<BasicImageViewListAdapterDelegate.ImageItem> adapter;

        VH(final View itemView, final SingleDelegateAdapter<BasicImageViewListAdapterDelegate.ImageItem> adapter) {
            super(itemView);
            this.adapter = adapter;
        }
    }
}
