/*
 * Lists the seventeen JSON keys a Poi is read from; each constant stores its key string, which
 * PoiFactory uses both to request fields and to look them up, so each key must match the input
 * name exactly.
 */
package com.sysator.address.place;

public enum PoiField implements FieldKey {
  PRIMARY_NAME("primary_name"),
  RANK("rank"),
  POINT("point"),
  DISTANCE("distance"),
  AREA_ID("area_id"),
  AREA_ADDRESS("area_address"),
  FORMATTED_AREA_ADDRESS("formated_area_address"),
  FORMATTED_ADDRESS("formatted_address"),
  FORMATTED_ADDRESS_SHORT("formatted_address_without_postalcode_and_country"),
  CATEGORY_ID("category_id"),
  POI_ADDRESS_COUNTRY("poi_address_country"),
  POI_ADDRESS_STATE("poi_address_state"),
  POI_ADDRESS_CITY("poi_address_city"),
  POI_ADDRESS_STREET("poi_address_street"),
  POI_ADDRESS_HOUSE_NUMBER("poi_address_house_number"),
  POI_ADDRESS_POSTAL_CODE("poi_address_postal_code"),
  ADDRESS_SHORT_DESCRIPTION("address_short_description");

  /**
   * Package-private, so PoiFactory reads it directly while other code goes through getKey.
   */
  final String key;

  PoiField(String key) {
      this.key = key;
  }

  @Override
  public final String getKey() {
      return key;
  }
}
