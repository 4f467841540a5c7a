/*
 * Renders a GalleryModel as a horizontal strip of preview thumbnails. Each view holder owns a
 * SingleDelegateAdapter backed by a GalleryImageAdapterDelegate built from the image loader and
 * session service held here. Each bind turns the model's pairs of item and playback state into
 * PreviewItem objects that share the model's listener and showVoiceControls flag, then passes them
 * to that adapter. GalleryModel carries those three values from the caller into the row.
 */
package com.sysator.ui.common.lists.adapter_delegate.gallery;

import android.view.View;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.session.SessionService;
import com.sysator.ui.common.lists.adapter.AdapterDelegate2;
import com.sysator.ui.common.lists.adapter.SingleDelegateAdapter;
import com.sysator.ui.common.lists.adapter_delegate.gallery.preview.GalleryImageAdapterDelegate;
import com.sysator.ui.common.lists.model.ListItemModel;
import com.sysator.ui.image_loader.ImageLoader;
import com.sysator.ui.store.list.PlaybackState;

import java.util.ArrayList;
import java.util.List;

public final class GalleryAdapterDelegate extends AdapterDelegate2 {

    private final ImageLoader imageLoader;
    private SessionService sessionService;

    public GalleryAdapterDelegate(final ImageLoader imageLoader, SessionService sessionService) {
        super(GalleryModel.class, R.layout.gallery_thumbnails_row);
        this.imageLoader = imageLoader;
        this.sessionService = sessionService;
    }

    @Override
    public final AdapterDelegate2.ViewHolder createViewHolder(final View view) {
        // A new inner delegate and adapter per holder, so each row's strip keeps its own items
        // across recycling.
        final GalleryImageAdapterDelegate listDelegate = new GalleryImageAdapterDelegate(this.imageLoader, this.sessionService);
        final SingleDelegateAdapter<GalleryImageAdapterDelegate.PreviewItem> adapter = new SingleDelegateAdapter<>(listDelegate);

        final VH vh = new VH(view, adapter);
        vh.recyclerView.setLayoutManager(new LinearLayoutManager(vh.root.getContext(), RecyclerView.HORIZONTAL, false));
        // Fixed size and disabled nested scrolling keep the strip's size independent of its items
        // and keep it out of the outer list's nested scrolling.
        vh.recyclerView.setHasFixedSize(true);
        vh.recyclerView.setNestedScrollingEnabled(false);
        vh.recyclerView.setAdapter(vh.adapter);
        return vh;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final Object data) {
        final VH vh = (VH) viewHolder;
        final GalleryModel model = (GalleryModel) data;
        // A fresh list is built on every bind; every PreviewItem gets the same listener and flag,
        // so all thumbnails in one row behave alike, and an empty items list yields an empty
        // strip.
        final List<GalleryImageAdapterDelegate.PreviewItem> imageItems = new ArrayList<>();
        for (Pair<ListItemModel, PlaybackState> item : model.items) {
            imageItems.add(new GalleryImageAdapterDelegate.PreviewItem(item, model.listener, model.showVoiceControls));
        }
        vh.adapter.updateItems(imageItems);
    }

    public static class VH extends AdapterDelegate2.ViewHolder {

        @BindView(R.id.gallery_thumbnails_recycler_view) RecyclerView recyclerView;

        SingleDelegateAdapter<GalleryImageAdapterDelegate.PreviewItem> adapter;

        public VH(final View itemView, final SingleDelegateAdapter<GalleryImageAdapterDelegate.PreviewItem> adapter) {
            super(itemView);
            this.adapter = adapter;
        }
    }

    /**
     * One row's data in final fields: the list items paired with their playback states, the tap
     * listener (null leaves thumbnails unclickable) and whether play and stop controls are shown.
     */
    public static class GalleryModel {
        final List<Pair<ListItemModel, PlaybackState>> items;
        final GalleryImageAdapterDelegate.PlaybackListener listener;
        final boolean showVoiceControls;

        public GalleryModel(final List<Pair<ListItemModel, PlaybackState>> items, final GalleryImageAdapterDelegate.PlaybackListener listener, boolean showVoiceControls) {
            this.items = items;
            this.listener = listener;
            this.showVoiceControls = showVoiceControls;
        }
    }
}
