package com.sysator.common.yelp;

import com.sysator.common.services.search2.ImageRef;
import com.sysator.ui.image_loader.ImageKey;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.io.Serializable;

/**
 * Image reference whose loading key picks a Yelp URL variant from the requested size.
 */
public final class YelpCropImage extends ImageRef implements Serializable {

    public YelpCropImage(String str) {
        super(str);
    }

    @Override
    public final ImageKey getImage() {
        // Uses the "/l." variant of the image URL when the requested size is at most 600x400
        final class CropUrlSelector extends Lambda implements Function2 {
            CropUrlSelector() {
                super(2);
            }

            @Override
            public final Object invoke(Object width, Object height) {
                // Width and height arrive in that order. For example, 601x100 or 300x401 keeps
                // defaultUrl unchanged, while 600x400 goes through StringsKt.replace with "/o." and "/l.".
                return ((((Number) width).intValue() > 600 || ((Number) height).intValue() > 400) ? 1 : 0) != 0
                        ? YelpCropImage.this.defaultUrl : StringsKt.replace(YelpCropImage.this.defaultUrl, "/o.", "/l.", false);
            }
        }
        // The "yelp-crop-" prefix keeps these keys apart from other keys built from the same URL.
        return new ImageKey("yelp-crop-" + defaultUrl, new CropUrlSelector());
    }
}
