/*
 * Represents a venue photo given as a URL prefix and suffix. The base class receives prefix +
 * "original" + suffix, and each of the three getters builds a size-specific URL on demand under
 * its own cache key.
 */
package com.sysator.common.foursquare;

import com.sysator.common.services.search2.ImageRef;
import com.sysator.ui.image_loader.ImageKey;

import java.io.Serializable;

public final class FoursquarePhoto extends ImageRef implements Serializable {

    private final String prefix;
    private final String suffix;

    public FoursquarePhoto(String prefix, String suffix) {
        super(prefix + "original" + suffix);
        this.prefix = prefix;
        this.suffix = suffix;
    }

    @Override
    public final ImageKey getImage() {
        return new ImageKey("foursquare-crop-" + prefix + "-" + suffix, (width, height) -> prefix + width + "x" + height + suffix);
    }

    @Override
    public final ImageKey getThumbnail() {
        // The thumbnail and the banner each ask for a single capped edge. At 300x200 the thumbnail
        // requests cap200 and the banner cap300 (200 * 1.5), while getImage requests 300x200.
        return new ImageKey("foursquare-fit-" + prefix + "-" + suffix, (width, height) -> prefix + "cap" + Math.min(width, height) + suffix);
    }

    @Override
    public final ImageKey getBanner() {
        return new ImageKey("foursquare-fitEx-" + prefix + "-" + suffix, (width, height) -> prefix + "cap" + Math.round(Math.min(width, height) * 1.5f) + suffix);
    }
}
