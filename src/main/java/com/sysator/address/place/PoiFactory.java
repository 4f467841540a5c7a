/*
 * Turns a keyed JsonObject into a Poi and supplies the search format that names the keys to
 * request. definition pairs ResultType.POI with every PoiField constant, and fromFields reads the
 * same keys back by name, so a field added to PoiField still needs a read here to reach the Poi.
 * Ten values are required and throw NullPointerException when their getter returns null; the rest
 * fall back to defaults or stay null.
 */
package com.sysator.address.place;

import com.sysator.json.JsonArray;
import com.sysator.json.JsonObject;
import com.sysator.json.JsonPoint;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import org.jetbrains.annotations.NotNull;

public final class PoiFactory {
  public static final PoiFactory instance = new PoiFactory();
  /**
   * PoiField.values() returns all seventeen constants in declaration order; the cast to FieldKey[]
   * holds because PoiField implements FieldKey and Java arrays are covariant.
   */
  private static final SearchFormat definition = new SearchFormat(ResultType.POI, (FieldKey[])PoiField.values());

  private PoiFactory() {
  }

  @NotNull
  public static SearchFormat getDefinition() {
    return definition;
  }

    /**
     * @param id id of the POI
     * @param fields POI fields
     * @return POI
     */
  @NotNull
  public static Poi fromFields(@NotNull String id, @NotNull JsonObject fields) {
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(fields, "fields");
    String primaryName = fields.getString(PoiField.PRIMARY_NAME.key);
    Intrinsics.checkNotNull((Object)primaryName);
    // A missing rank becomes Long.MAX_VALUE, the same starting rank categories and amenities get.
    long rank = fields.getLongOr(PoiField.RANK.key, Long.MAX_VALUE);
    JsonPoint coordinate = fields.getPoint(PoiField.POINT.key);
    Intrinsics.checkNotNull((Object)coordinate);
    // Not null-checked, since Poi accepts a null distance.
    Float distance = fields.getNonNegativeFloat(PoiField.DISTANCE.key);
    String areaId = fields.getString(PoiField.AREA_ID.key);
    Intrinsics.checkNotNull((Object)areaId);
    JsonArray areaAddressArray = fields.getArray(PoiField.AREA_ADDRESS.key);
    // When the area_address array is absent, kotlin.collections.EmptyList.INSTANCE is used in its place.
    List areaAddress = areaAddressArray != null ? areaAddressArray.getStrings() : (List)kotlin.collections.EmptyList.INSTANCE;
    // The three formatted addresses, and the short description further down, are optional and
    // passed on as read, possibly null.
    String formattedAreaAddress = fields.getString(PoiField.FORMATTED_AREA_ADDRESS.key);
    String formattedAddress = fields.getString(PoiField.FORMATTED_ADDRESS.key);
    String formattedAddressShort = fields.getString(PoiField.FORMATTED_ADDRESS_SHORT.key);
    String categoryId = fields.getString(PoiField.CATEGORY_ID.key);
    Intrinsics.checkNotNull((Object)categoryId);
    String addressCountry = fields.getString(PoiField.POI_ADDRESS_COUNTRY.key);
    Intrinsics.checkNotNull((Object)addressCountry);
    String addressState = fields.getString(PoiField.POI_ADDRESS_STATE.key);
    Intrinsics.checkNotNull((Object)addressState);
    String addressCity = fields.getString(PoiField.POI_ADDRESS_CITY.key);
    Intrinsics.checkNotNull((Object)addressCity);
    String addressStreet = fields.getString(PoiField.POI_ADDRESS_STREET.key);
    Intrinsics.checkNotNull((Object)addressStreet);
    String addressHouseNumber = fields.getString(PoiField.POI_ADDRESS_HOUSE_NUMBER.key);
    Intrinsics.checkNotNull((Object)addressHouseNumber);
    String addressPostalCode = fields.getString(PoiField.POI_ADDRESS_POSTAL_CODE.key);
    Intrinsics.checkNotNull((Object)addressPostalCode);
    String addressShortDescription = fields.getString(PoiField.ADDRESS_SHORT_DESCRIPTION.key);
    return new Poi(id, rank, primaryName, coordinate, distance, areaId, areaAddress, formattedAreaAddress, formattedAddress, formattedAddressShort, categoryId, addressCountry, addressState, addressCity, addressStreet, addressHouseNumber, addressPostalCode, addressShortDescription);
  }
}
