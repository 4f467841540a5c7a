package com.sysator.ui.image_loader;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Routes both listener callbacks into onResult. Returning false lets Glide still perform its
 * default handling of the result.
 */
public abstract class RequestCallback<T> implements RequestListener<T> {
    @Override
    public final boolean a(Object resource) {
        onResult(true);
        return false;
    }

    @Override
    public final boolean a(Target<T> target) {
        onResult(false);
        return false;
    }

    public abstract void onResult(boolean success);
}
