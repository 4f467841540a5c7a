/*
 * Shows ImageItem values as thumbnails in a list. Each bind loads the item's image through Glide
 * as a center-cropped bitmap, with a theme-coloured placeholder shown until it arrives. It then
 * wires a tap on the thumbnail to the item's listener, passing the holder's current adapter
 * position.
 */
package com.sysator.automotive.ui.common.lists.adapter_delegate;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.kartatech.kartaauto.acr.R;
import com.sysator.app.Application;
import com.sysator.common.services.search2.ImageRef;
import com.sysator.ui.common.lists.adapter.AdapterDelegate2;
import com.sysator.ui.image_loader.ImageLoader;
import com.sysator.util.ViewUtils;

public final class AutomotiveBasicImageViewListAdapterDelegate extends AdapterDelegate2 {

	public static class ImageItem {
		public final ImageRef image;
		private final AutomotiveBasicImageViewListAdapterDelegate.ItemClickListener listener;

		public ImageItem(ImageRef image, ItemClickListener listener) {
			this.image = image;
			this.listener = listener;
		}
	}

	public interface ItemClickListener {
		void onItemClick(int position, ImageItem item);
	}

	private final ImageLoader imageLoader;

	public AutomotiveBasicImageViewListAdapterDelegate(final ImageLoader imageLoader) {
		super(AutomotiveBasicImageViewListAdapterDelegate.ImageItem.class, R.layout.automotive_details_thumbnail_row_item);
		this.imageLoader = imageLoader;
	}

	static class VH extends ViewHolder {
		@BindView(R.id.thumbnail)
		ImageView thumbnail;

		VH(View view) {
			super(view);
		}
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, Object object) {
		VH vh = (VH) holder;
		ImageItem item = (ImageItem) object;
		// The Glide component comes from the application context, while the placeholder colour
		// comes from the row's own theme.
		ImageLoader.getGlideComponent(Application.getAppContext())
				.asBitmap()
				.load(item.image.getImage())
				.placeholder(new ColorDrawable(ViewUtils.getThemeColor(vh.getContext(), R.attr.automotive_details_list_cell_icon_color)))
				.transform(new CenterCrop())
				.into(vh.thumbnail);

		vh.thumbnail.setOnClickListener( view -> onThumbnailClick(item, vh, view));
		// This must follow setOnClickListener, which makes the view clickable. Items without a
		// listener are then made unclickable again.
		vh.thumbnail.setClickable(item.listener != null);
	}

	private static void onThumbnailClick(ImageItem item, VH vh, View view) {
		// The position is read at click time, so it reflects moves since binding. A holder no
		// longer in the adapter reports RecyclerView.NO_POSITION.
		item.listener.onItemClick(vh.getAdapterPosition(), item);
	}

	@Override
	public final ViewHolder createViewHolder(View view) {
		return new VH(view);
	}
}
