/*
 * Glide listener for the details card's background bitmap. When the primary image fails to load
 * and the search result has a non-zero defaultBackgroundColor, it posts a second load of that
 * value into the same target and reports the failure as handled. Successful loads pass straight
 * through. It keeps the fragment only to get a Context for the fallback request.
 */
package com.sysator.automotive.ui.details;

import android.graphics.Bitmap;
import android.os.Handler;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.ui.common.icons.PlaceListItemsKt;
import com.sysator.ui.image_loader.ImageLoader;

final class AutomotiveDetailsFragment$3 implements RequestListener<Bitmap> {
    final AutomotiveDetailsFragment fragment;

    final SearchResult searchResult;

    AutomotiveDetailsFragment$3(AutomotiveDetailsFragment fragment, SearchResult searchResult) {
        this.fragment = fragment;
        this.searchResult = searchResult;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, final Target<Bitmap> into, boolean isFirstResource) {
        // A zero value leaves nothing to fall back to, so returning false lets Glide complete the
        // failure on the target in its usual way.
        if (PlaceListItemsKt.defaultBackgroundColor(searchResult) == 0) {
            return false;
        }
        // fall back to the default background once the failed load has finished
        new Handler().post(() -> loadFallbackImage(searchResult, into));
        return true;
    }

    private void loadFallbackImage(final SearchResult searchResult, final Target<Bitmap> into) {
        ImageLoader.getGlideComponent(fragment.getContext())
                .asBitmap()
                .load(Integer.valueOf(PlaceListItemsKt.defaultBackgroundColor(searchResult)))
                .dontAnimate()
                .into(into);
    }

    /**
     * Returning false lets Glide deliver the bitmap to the target itself.
     */
    @Override
    public final boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}
