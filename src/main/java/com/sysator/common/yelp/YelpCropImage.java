package com.sysator.common.yelp;

import com.sysator.common.services.search2.ImageRef;
import com.sysator.ui.image_loader.ImageKey;

import e.f.a.m;
import e.f.b.j;
import e.m.g_2;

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
        final class CropUrlSelector extends j implements m {
            CropUrlSelector() {
                super(2);
            }

            @Override
            public final Object a(Object width, Object height) {
                // Width and height arrive in that order. For example, 601x100 or 300x401 keeps
                // defaultUrl unchanged, while 600x400 goes through g_2.a with "/o." and "/l.".
                return ((((Number) width).intValue() > 600 || ((Number) height).intValue() > 400) ? 1 : 0) != 0
                        ? YelpCropImage.this.defaultUrl : g_2.a(YelpCropImage.this.defaultUrl, "/o.", "/l.");
            }
        }
        // The "yelp-crop-" prefix keeps these keys apart from other keys built from the same URL.
        return new ImageKey("yelp-crop-" + defaultUrl, new CropUrlSelector());
    }
}
