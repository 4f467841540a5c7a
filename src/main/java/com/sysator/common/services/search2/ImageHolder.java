/*
 * A serializable wrapper around one ImageRef, held in a public final field set by the constructor.
 */
package com.sysator.common.services.search2;

import androidx.annotation.NonNull;

import java.io.Serializable;

public final class ImageHolder implements Serializable {
    public final ImageRef image;

    public ImageHolder(@NonNull final ImageRef image) {
        super();
        this.image = image;
    }

}
