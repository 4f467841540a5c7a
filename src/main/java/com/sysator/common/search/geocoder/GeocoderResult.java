/*
 * Place result produced by the platform geocoder, always tagged with the ANDROID_GEOCODER provider
 * and order 0. It stores the joined address text as sourceId and adds phone and website entries.
 */
package com.sysator.common.search.geocoder;

import com.sysator.common.category.ConnectorResult;
import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.ImageHolder;
import com.sysator.common.services.search2.ImageRef;
import com.sysator.common.services.search2.SearchProvider;

public final class GeocoderResult extends ConnectorResult {

    protected GeocoderResult(final String searchId,
                             final GeoPoint coordinate,
                             final Float rating,
                             final ResultType resultType,
                             final String label,
                             final String address,
                             final String url, final String phone
    ) {
        super(SearchProvider.ANDROID_GEOCODER, searchId, coordinate, rating, resultType, label, 0);
        sourceId = address;
        addPhone(phone);
        addWebsite(url);
        // The image is built from the inherited address field, not from the address parameter.
        image = new ImageHolder(new ImageRef(this.address));
    }

}
