/*
 * Image reference whose stored URL is a URI template, expanded on demand with a feature and a
 * dimension variable to give a URL sized to the width and height an ImageKey asks for. getImage
 * uses the fill feature, while getThumbnail and getBanner both use fit and build the same URL.
 * Each key name joins a distinct prefix with defaultUrl, so the three variants of one image get
 * different keys.
 */
package com.sysator.common.onlinepois;

import com.sysator.common.services.search2.ImageRef;
import com.sysator.ui.image_loader.ImageKey;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.Map;

public final class OnlinePoiImages extends ImageRef {

    public OnlinePoiImages(String defaultUrl) {
        super(defaultUrl);
    }

    @Override
    public final ImageKey getImage() {
        // Two-argument function receiving width and height as Numbers; for 200 and 100 it sets
        // dimension to "200x100".
        final class CropUrlGenerator extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object first, Object second) {
                int width = ((Number) first).intValue();
                int height = ((Number) second).intValue();

                Map params = MapsKt.mapOf(TuplesKt.to("feature", "fill"),
                        TuplesKt.to("dimension", width + "x" + height));

                // The template is parsed again on every call, and its variables are filled from
                // params before expansion.
                String url = com.damnhandy.uri.template.UriTemplate.fromTemplate(defaultUrl)
                        .set(params).expand();

                return url;
            }

            CropUrlGenerator() {
                super(2);
            }
        }
        return new ImageKey("online-pois-crop-" + defaultUrl, new CropUrlGenerator());
    }

    @Override
    public final ImageKey getThumbnail() {
        // Same as the crop generator except that the feature is fit.
        final class FitUrlGenerator extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object first, Object second) {
                int width = ((Number) first).intValue();
                int height = ((Number) second).intValue();

                Map params = MapsKt.mapOf(TuplesKt.to("feature", "fit"),
                        TuplesKt.to("dimension", width + "x" + height));

                String url = com.damnhandy.uri.template.UriTemplate.fromTemplate(defaultUrl)
                        .set(params).expand();

                return url;
            }

            FitUrlGenerator() {
                super(2);
            }
        }
        return new ImageKey("online-pois-fit-" + defaultUrl, new FitUrlGenerator());
    }

    @Override
    public final ImageKey getBanner() {
        // Produces exactly the thumbnail URL; only the key prefix differs.
        final class FitExtendedUrlGenerator extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object first, Object second) {
                int width = ((Number) first).intValue();
                int height = ((Number) second).intValue();

                Map params = MapsKt.mapOf(TuplesKt.to("feature", "fit"),
                        TuplesKt.to("dimension", width + "x" + height));

                String url = com.damnhandy.uri.template.UriTemplate.fromTemplate(defaultUrl)
                        .set(params).expand();

                return url;
            }

            FitExtendedUrlGenerator() {
                super(2);
            }
        }
        return new ImageKey("online-pois-fit-extended-" + defaultUrl, new FitExtendedUrlGenerator());
    }

}
