package com.sysator.cor3.map.poi;

/**
 * The categories of a group built from a local index (CreateIndexManagerGroup).
 */
public interface PoiIndex extends PoiCategories
{
}
