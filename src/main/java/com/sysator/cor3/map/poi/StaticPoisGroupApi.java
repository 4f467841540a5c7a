/*
 * Type for the static group; it adds nothing to PoiCategories.
 */
package com.sysator.cor3.map.poi;

public interface StaticPoisGroupApi extends PoiCategories
{
}
