/*
 * Adds a single refresh operation to the DetailsSource contract.
 */
package com.sysator.common.services.adspois;

import com.sysator.common.services.details.DetailsSource;

public interface AdsPoiRefreshable extends DetailsSource {
    void refresh();
}
