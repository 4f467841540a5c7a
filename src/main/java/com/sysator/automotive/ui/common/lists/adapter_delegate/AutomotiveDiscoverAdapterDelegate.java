/*
 * Renders a discover category card. Each DiscoverItem supplies a drawable resource, a title, a
 * subtitle and a click listener. onBindViewHolder loads the drawable through ImageLoader as a
 * bitmap that is center-cropped, given rounded top corners and cross-faded in. Both
 * transformations are built once in the constructor from the passed Context and shared by every
 * bind. createViewHolder only wraps the inflated row in VH.
 */
package com.sysator.automotive.ui.common.lists.adapter_delegate;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.kartatech.kartaauto.acr.R;
import com.sysator.app.Application;
import com.sysator.ui.common.lists.adapter.AdapterDelegate2;
import com.sysator.ui.image_loader.ImageLoader;
import com.sysator.util.DisplayUtils;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public final class AutomotiveDiscoverAdapterDelegate extends AdapterDelegate2 {

    private final ImageLoader imageLoader;
    private final RoundedCornersTransformation transformation;
    private final CenterCrop cropTransform;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object object) {
        final VH vh = (VH) viewHolder;
        final DiscoverItem item = (DiscoverItem) object;
        // CenterCrop runs before the rounding, so the corners are cut on the bitmap after it is
        // cropped. In the reverse order the crop could trim the rounded edges away.
        ImageLoader.with(Application.getInstance()).asBitmap()
            .load(Integer.valueOf(item.imageRes))
            .transform(cropTransform, transformation)
            .transition(BitmapTransitionOptions.withCrossFade())
            .into(vh.image);
        vh.title.setText(item.title);
        vh.subtitle.setText(item.subtitle);
        // Setting the listener on each bind replaces the one from the holder's previous item, and
        // a null listener removes it.
        vh.discoverCategoryCard.setOnClickListener(item.clickListener);
    }

    public AutomotiveDiscoverAdapterDelegate(Context context, ImageLoader imageLoader) {
        super(AutomotiveDiscoverAdapterDelegate.DiscoverItem.class, R.layout.automotive_discover_category_row);
        this.imageLoader = imageLoader;
        // The 3 dp radius is converted to pixels with the constructor's context. The margin is 0,
        // and only the top corners are rounded.
        this.transformation = new RoundedCornersTransformation(DisplayUtils.dpToPxRounded(3.0F, context), 0, RoundedCornersTransformation.CornerType.TOP);
        this.cropTransform = new CenterCrop();
    }

    @Override
    public final AdapterDelegate2.ViewHolder createViewHolder(View itemView) {
        return new VH(itemView);
    }

    /**
     * Per-row data read only by onBindViewHolder; imageRes is handed to the loader as a resource
     * id.
     */
    public static class DiscoverItem {

        final int imageRes;
        final String title;
        final String subtitle;
        final View.OnClickListener clickListener;

        public DiscoverItem(int imageRes, String title, String subtitle, View.OnClickListener clickListener) {
            this.imageRes = imageRes;
            this.title = title;
            this.subtitle = subtitle;
            this.clickListener = clickListener;
        }
    }

    /**
     * The matching ViewBinding class assigns these views from the ids in the annotations.
     */
    static class VH extends AdapterDelegate2.ViewHolder {
        @BindView(R.id.discover_category_card)
        View discoverCategoryCard;
        @BindView(com.batch.android.R.id.image)
        ImageView image;
        @BindView(com.batch.android.R.id.title)
        TextView title;
        @BindView(R.id.sub_title)
        TextView subtitle;

        VH(View itemView) {
            super(itemView);
        }
    }
}
