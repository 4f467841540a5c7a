/*
 * Shows one thumbnail row per ImageItem. The image is loaded into the row's ImageView as a
 * center-cropped bitmap, with a themed color shown until it arrives. A tap reports the row's
 * position and the item to the item's listener, and rows without a listener are made
 * non-clickable.
 */
package com.sysator.ui.common.lists.adapter_delegate;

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

public final class BasicImageViewListAdapterDelegate extends AdapterDelegate2 {

	private final ImageLoader imageLoader;

	public BasicImageViewListAdapterDelegate(ImageLoader imageLoader) {
		super(ImageItem.class, R.layout.details_thumbnail_row_item);
		this.imageLoader = imageLoader;
	}

	static class VH extends ViewHolder {
		@BindView(R.id.thumbnail)
		ImageView thumbnail;

		VH(View itemView) {
			super(itemView);
		}
	}

	public interface OnItemClickListener {

		void onItemClick(int position, ImageItem item);
	}

	public static class ImageItem {
		public final ImageRef image;

		final OnItemClickListener listener;

		public ImageItem(ImageRef image, OnItemClickListener listener) {
			this.image = image;
			this.listener = listener;
		}

		public final ImageRef getImage() {
			return image;
		}

	}

	@Override
	public final ViewHolder createViewHolder(View v) {
		return new VH(v);
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
		final VH viewHolder = (VH) holder;
		final ImageItem dataItem = (ImageItem) item;
		// The placeholder is a flat drawable in the theme's detail_screen_icons_color, read from
		// the row's own context so that it follows that context's theme.
		ImageLoader.getGlideComponent(Application.getInstance()).asBitmap().load(dataItem.image.getImage()).placeholder(new ColorDrawable(ViewUtils.getThemeColor(viewHolder.rootContext(), R.attr.detail_screen_icons_color))).transform(new CenterCrop()).into(viewHolder.thumbnail);

		viewHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The position is read at tap time, so it reflects moves made since binding. It
				// may be RecyclerView.NO_POSITION while the row is being removed or updates are
				// pending.
				dataItem.listener.onItemClick(viewHolder.getAdapterPosition(), dataItem);
			}
		});

		// Must follow setOnClickListener, which makes the view clickable. A null listener then
		// leaves the thumbnail unclickable.
		viewHolder.thumbnail.setClickable(dataItem.listener != null);
	}
}
