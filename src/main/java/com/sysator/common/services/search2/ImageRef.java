/*
 * An image reference built from a single URL. The image, thumbnail and banner getters each build a
 * new ImageKey from that URL, and the size callback ignores the requested dimensions.
 */
package com.sysator.common.services.search2;

import androidx.annotation.NonNull;

import com.sysator.ui.image_loader.ImageKey;

import java.io.Serializable;

import kotlin.jvm.functions.Function2;

public class ImageRef implements Serializable {
    public final String defaultUrl;

    public ImageKey getImage() {
        return defaultSizeKey();
    }

    public ImageKey getThumbnail() {
        return defaultSizeKey();
    }

    public ImageKey getBanner() {
        return defaultSizeKey();
    }

    // Every requested width and height resolves to the default URL
    private ImageKey defaultSizeKey() {
        // All three getters share this prefix, so for one URL they produce the same key string,
        // and the callback returns defaultUrl for any width and height, nulls included.
        String key = "default-size-" + defaultUrl;
        return new ImageKey(key, new Function2<Integer, Integer, String>() {
            @Override
            public String invoke(Integer width, Integer height) {
                return defaultUrl;
            }
        });
    }

    public ImageRef(@NonNull final String defaultUrl) {
        super();
        this.defaultUrl = defaultUrl;
    }

}
