/*
 * Converts an engine category record to a PoiCategory.
 */
package com.sysator.common.services.geocoding.model;


import org.jetbrains.annotations.NotNull;

public final class PoiCategoryFactory {
    public static final PoiCategoryFactory INSTANCE = new PoiCategoryFactory();

    private PoiCategoryFactory() { }

    @NotNull
    public static PoiCategory fromRecord(@NotNull com.sysator.address.place.PoiCategory poiCategory) {
        // mainCategory becomes selectable and hasChildren becomes searchable. The primary name
        // serves as the title too.
        return new PoiCategory(poiCategory.id, poiCategory.primaryName, poiCategory.primaryName, poiCategory.mainCategory, poiCategory.hasChildren);
    }
}
