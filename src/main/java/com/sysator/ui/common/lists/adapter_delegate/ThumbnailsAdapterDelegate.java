/*
 * Binds a ListSection as an expandable row whose body is a horizontal strip of thumbnails.
 * createViewHolder sets up the inner RecyclerView with a horizontal LinearLayoutManager and the
 * holder's own single-delegate adapter. bindViewHolder fills the header views, wraps every image
 * reference of the section in an ImageItem and hands that list to the adapter. Each holder owns
 * one inner adapter, which is reused across binds.
 */
package com.sysator.ui.common.lists.adapter_delegate;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sysator.common.services.search2.ImageRef;
import com.sysator.ui.common.lists.adapter.AdapterDelegate2;
import com.sysator.ui.common.lists.adapter.SingleDelegateAdapter;
import com.sysator.ui.common.lists.model.ListSection;
import com.sysator.ui.image_loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

final public class ThumbnailsAdapterDelegate extends AdapterDelegate2 {

    private ImageLoader imageLoader;

    @Override
    public final ViewHolder createViewHolder(View row) {
        final VH vh = new VH(row, imageLoader);

        vh.content.setLayoutManager(new LinearLayoutManager(vh.itemView.getContext(), RecyclerView.HORIZONTAL, false));
        vh.content.setItemAnimator(new DefaultItemAnimator());
        vh.content.setHasFixedSize(true);
        // Turning off nested scrolling keeps the inner strip out of the outer list's nested scroll
        // handling.
        vh.content.setNestedScrollingEnabled(false);

        vh.content.setAdapter(vh.adapter);
        return vh;
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder holder, Object data) {
        final VH vh = (VH) holder;
        final ListSection section = (ListSection) data;

        vh.icon.setVisibility(section.spacing > 0 ? View.VISIBLE : View.GONE);
        if (section.spacing > 0) {
            vh.icon.setImageResource(section.spacing);
            if (section.header != null) {
                vh.icon.setColorFilter(section.header);
            } else {
                vh.icon.clearColorFilter();
            }
        }

        // A zero title resource leaves whatever text the view already holds, which on a reused row
        // is the previous section's title.
        if (section.titleRes > 0) vh.title.setText(section.titleRes);
        if (section.padding > 0) vh.other.setText(section.padding);

        // A new list is built on each bind, pairing every image with the section's delegate. An
        // empty section yields an empty strip.
        final List<BasicImageViewListAdapterDelegate.ImageItem> images = new ArrayList<>();
        for (final ImageRef image : section.items) {
            images.add(new BasicImageViewListAdapterDelegate.ImageItem(image, section.delegate));
        }
        vh.adapter.setItems(images);
        // The header row takes the section's click listener; a null listener clears any earlier
        // one.
        vh.header.setOnClickListener(section.clickListener);
    }

    protected ThumbnailsAdapterDelegate() {
        super(ListSection.class, com.kartatech.kartaauto.acr.R.layout.details_expandable_thumbnails_row);
    }

    static class VH extends ViewHolder {

        @BindView(com.batch.android.R.id.icon) ImageView icon;
        @BindView(com.kartatech.kartaauto.acr.R.id.title_text)
        TextView title;
        @BindView(com.kartatech.kartaauto.acr.R.id.other_text)
        TextView other;
        @BindView(com.kartatech.kartaauto.acr.R.id.content_container)
        RecyclerView content;
        @BindView(com.kartatech.kartaauto.acr.R.id.row_header)
        LinearLayout header;

        /**
         * Created once per holder in the constructor and attached to content in createViewHolder.
         */
        SingleDelegateAdapter<BasicImageViewListAdapterDelegate.ImageItem> adapter;

        VH(View itemView, ImageLoader imageLoader) {
            super(itemView);
            adapter = new SingleDelegateAdapter<>(new BasicImageViewListAdapterDelegate(imageLoader));
        }
    }

}
