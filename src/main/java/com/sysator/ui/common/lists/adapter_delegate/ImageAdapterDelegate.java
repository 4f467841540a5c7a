/*
 * Shows a row holding one image from an ImageItem resource id, with an optional tint. Each bind
 * sets both the image and the color filter, so a recycled holder never keeps the previous item's
 * tint.
 */
package com.sysator.ui.common.lists.adapter_delegate;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.lists.adapter.AdapterDelegate2;

public final class ImageAdapterDelegate extends AdapterDelegate2 {

    public ImageAdapterDelegate() {
        super(ImageItem.class, R.layout.image_row_item);
    }

    @Override
    public final AdapterDelegate2.ViewHolder createViewHolder(View view) {
        return new VH(view);
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        VH vh = (VH) holder;
        ImageItem imageItem = ((ImageItem) item);

        vh.image.setImageResource(imageItem.imageRes);
        // A null tint becomes color 0, which is fully transparent, so the filter leaves the image
        // unchanged.
        vh.image.setColorFilter(imageItem.tint != null ? imageItem.tint : 0);
    }

    static class VH extends AdapterDelegate2.ViewHolder {
        @BindView(R.id.image)
        ImageView image;

        VH(View view) {
            super(view);
        }
    }

    public static class ImageItem {
        public final int imageRes;
        public final Integer tint;

        public ImageItem(int imageRes, Integer tint) {
            this.imageRes = imageRes;
            this.tint = tint;
        }
    }
}
