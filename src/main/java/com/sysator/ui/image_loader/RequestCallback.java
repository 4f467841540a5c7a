/*
 * Reduces Glide's RequestListener to one onResult(boolean) call: true when the resource is ready,
 * false when loading failed. Both methods return false, so Glide still handles the result itself,
 * setting the resource or error drawable on the target.
 */
package com.sysator.ui.image_loader;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public abstract class RequestCallback<T> implements RequestListener<T> {
    @Override
    public final boolean onResourceReady(T resource, Object model, Target<T> target, DataSource dataSource, boolean isFirstResource) {
        onResult(true);
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<T> target, boolean isFirstResource) {
        onResult(false);
        return false;
    }

    public abstract void onResult(boolean success);
}
