/*
 * Loads a PlaceInfo's image into an ImageView through Glide, applying a tint color and a chain of
 * bitmap transformations. loadImageWithTint first sets the tint from placeInfo.enabled. After a
 * successful load it sets it again from placeInfo.visible through a RequestCallback. When
 * placeInfo.name is null it clears any Glide request on the view and shows the count resource
 * instead. loadImage supplies the theme's search_result_icon_color as the tint.
 */
package com.sysator.ui.image_loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.sysator.app.Application;
import com.sysator.common.services.search2.PlaceInfo;
import com.sysator.ui.image_loader.transform.NoTransformation;
import com.sysator.ui.image_loader.transform.ZoomToTransformation;
import com.sysator.util.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ImageLoader {

    public final void loadImageWithTint(final ImageView imageView, final PlaceInfo placeInfo, final int tintColor) {
        applyTint(imageView, placeInfo.enabled, tintColor);
        if (placeInfo.name != null) {
            final List<Transformation<Bitmap>> transformations = new ArrayList<>();
            // rating selects a ZoomToTransformation; without it the bitmap is center-cropped. A
            // non-null distance appends rounded corners after that first step, so the corners
            // apply to the cropped result.
            if (placeInfo.rating != null) {
                transformations.add(new ZoomToTransformation(placeInfo.rating));
            } else {
                transformations.add(new CenterCrop());
            }
            if (placeInfo.distance != null) {
                transformations.add(new jp.wasabeef.glide.transformations.RoundedCornersTransformation(placeInfo.distance, 0));
            }

            // count serves as both placeholder and error drawable, so a failed load still shows
            // it, and the listener then does not retint.
            getGlideComponent(Application.getInstance()).asBitmap()
                    .load(placeInfo.name)
                    .placeholder(placeInfo.count)
                    .error(placeInfo.count)
                    .transform(toTransformations(transformations))
                    .listener(new RequestCallback<Bitmap>() {
                        @Override
                        public final void onResult(boolean success) {
                            if (success) {
                                applyTint(imageView, placeInfo.visible, tintColor);
                            }
                        }
                    })
                    .into(imageView);
        } else {
            // Clearing first stops an earlier request for this recycled view from later replacing
            // the resource set below.
            getGlideComponent(Application.getInstance()).clear(imageView);
            imageView.setImageResource(placeInfo.count);
        }
    }

    public final void loadImage(final ImageView imageView, final PlaceInfo placeInfo) {
        loadImageWithTint(imageView,placeInfo, ViewUtils.getThemeColor(imageView.getContext(), com.kartatech.kartaauto.acr.R.attr.search_result_icon_color));
    }

    public static RequestManager getGlideComponent(Context context) {
        final Context ctx;
        // A null context falls back to the application instance.
        if (context == null) {
            ctx = Application.getInstance();
        } else {
            ctx = context;
        }
        return Glide.with(ctx);
    }

    /** The same as getGlideComponent. */
    public static RequestManager with(Context context) {
        return getGlideComponent(context);
    }

    private static Transformation<Bitmap>[] toTransformations(List<Transformation<Bitmap>> transforms) {
        // An empty list becomes one NoTransformation, so the array returned for transform is never
        // empty.
        while (transforms.isEmpty()) {
            // Fall back to a no-op transformation when none was given
            transforms = Collections.singletonList(new NoTransformation());
        }
        //noinspection unchecked
        return transforms.toArray(new Transformation[transforms.size()]);
    }

    static void applyTint(ImageView view, boolean visible, int tintColor) {
        if (visible) {
            view.setColorFilter(tintColor);
        } else {
            view.clearColorFilter();
        }
    }
}
