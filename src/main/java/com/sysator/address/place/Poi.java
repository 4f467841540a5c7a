/*
 * Holds one point of interest as an immutable search result: a name, a JsonPoint coordinate, an
 * optional distance, area data, formatted address strings, a category id and six separate address
 * parts. Instances are built by PoiFactory.fromFields from a keyed JsonObject, and withRank
 * returns a copy that differs only in rank. The constructor rejects null for the twelve @NotNull
 * parameters, while distance, the three formatted addresses and the short description may be null.
 * equals and hashCode cover all eighteen fields, rank included, so two copies of one place with
 * different ranks are not equal.
 */
package com.sysator.address.place;

import com.sysator.json.JsonPoint;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Poi extends SearchResult {
  public final String id;
  /**
   * Final, so a different rank needs a new object from withRank; PoiFactory stores Long.MAX_VALUE
   * here when the input has no rank.
   */
  public final long rank;
  public final String primaryName;
  public final JsonPoint coordinate;
  /**
   * Boxed so it can be null when the input has no distance; equals compares it with Float.equals,
   * which treats two NaN values as equal and 0.0f and -0.0f as different.
   */
  public final Float distance;
  public final String areaId;
  /**
   * Never null after construction, since PoiFactory passes an empty list when area_address is
   * missing; the constructor keeps the given list object rather than a copy.
   */
  public final List<String> areaAddress;
  public final String formattedAreaAddress;
  public final String formattedAddress;
  public final String formattedAddressShort;
  public final String categoryId;
  /**
   * The six address parts are private and required to be non-null; they are read only inside this
   * class, by withRank, toString, equals and hashCode.
   */
  private final String addressCountry;
  private final String addressState;
  private final String addressCity;
  private final String addressStreet;
  private final String addressHouseNumber;
  private final String addressPostalCode;
  public final String addressShortDescription;

  public Poi(@NotNull String id, long rank, @NotNull String primaryName, @NotNull JsonPoint coordinate, @Nullable Float distance, @NotNull String areaId, @NotNull List<String> areaAddress, @Nullable String formattedAreaAddress, @Nullable String formattedAddress, @Nullable String formattedAddressShort, @NotNull String categoryId, @NotNull String addressCountry, @NotNull String addressState, @NotNull String addressCity, @NotNull String addressStreet, @NotNull String addressHouseNumber, @NotNull String addressPostalCode, @Nullable String addressShortDescription) {
    // Each check throws when its argument is null and names the parameter in the message; the five
    // nullable parameters pass through unchecked.
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(primaryName, "primaryName");
    Intrinsics.checkNotNullParameter(coordinate, "coordinate");
    Intrinsics.checkNotNullParameter(areaId, "areaId");
    Intrinsics.checkNotNullParameter(areaAddress, "areaAddress");
    Intrinsics.checkNotNullParameter(categoryId, "categoryId");
    Intrinsics.checkNotNullParameter(addressCountry, "addressCountry");
    Intrinsics.checkNotNullParameter(addressState, "addressState");
    Intrinsics.checkNotNullParameter(addressCity, "addressCity");
    Intrinsics.checkNotNullParameter(addressStreet, "addressStreet");
    Intrinsics.checkNotNullParameter(addressHouseNumber, "addressHouseNumber");
    Intrinsics.checkNotNullParameter(addressPostalCode, "addressPostalCode");
    this.id = id;
    this.rank = rank;
    this.primaryName = primaryName;
    this.coordinate = coordinate;
    this.distance = distance;
    this.areaId = areaId;
    this.areaAddress = areaAddress;
    this.formattedAreaAddress = formattedAreaAddress;
    this.formattedAddress = formattedAddress;
    this.formattedAddressShort = formattedAddressShort;
    this.categoryId = categoryId;
    this.addressCountry = addressCountry;
    this.addressState = addressState;
    this.addressCity = addressCity;
    this.addressStreet = addressStreet;
    this.addressHouseNumber = addressHouseNumber;
    this.addressPostalCode = addressPostalCode;
    this.addressShortDescription = addressShortDescription;
  }

  /**
   * Returns the id unchanged, and withRank copies keep it, so a re-ranked copy reports the same
   * result id.
   */
  @Override
  @NotNull
  public String getResultId() {
    return id;
  }

  /**
   * Reads every field except rank into locals and rebuilds through the public constructor with the
   * new rank. The null checks repeat the constructor's and pass for any instance it built.
   * Example: withRank(3) on a POI ranked Long.MAX_VALUE gives a copy with the same result id that
   * equals reports as different.
   */
  @Override
  @NotNull
  public SearchResult withRank(long rank) {
    String currentId = id;
    String currentPrimaryName = primaryName;
    JsonPoint currentCoordinate = coordinate;
    Float currentDistance = distance;
    String currentAreaId = areaId;
    List currentAreaAddress = areaAddress;
    String currentFormattedAreaAddress = formattedAreaAddress;
    String currentFormattedAddress = formattedAddress;
    String currentFormattedAddressShort = formattedAddressShort;
    String currentCategoryId = categoryId;
    String currentAddressCountry = addressCountry;
    String currentAddressState = addressState;
    String currentAddressCity = addressCity;
    String currentAddressStreet = addressStreet;
    String currentAddressHouseNumber = addressHouseNumber;
    String currentAddressPostalCode = addressPostalCode;
    String currentAddressShortDescription = addressShortDescription;
    String checkedId = id;
    Intrinsics.checkNotNullParameter(checkedId, "id");
    Intrinsics.checkNotNullParameter(currentPrimaryName, "primaryName");
    Intrinsics.checkNotNullParameter(currentCoordinate, "coordinate");
    Intrinsics.checkNotNullParameter(currentAreaId, "areaId");
    Intrinsics.checkNotNullParameter(currentAreaAddress, "areaAddress");
    Intrinsics.checkNotNullParameter(currentCategoryId, "categoryId");
    Intrinsics.checkNotNullParameter(currentAddressCountry, "addressCountry");
    Intrinsics.checkNotNullParameter(currentAddressState, "addressState");
    Intrinsics.checkNotNullParameter(currentAddressCity, "addressCity");
    Intrinsics.checkNotNullParameter(currentAddressStreet, "addressStreet");
    Intrinsics.checkNotNullParameter(currentAddressHouseNumber, "addressHouseNumber");
    Intrinsics.checkNotNullParameter(currentAddressPostalCode, "addressPostalCode");
    return (SearchResult)(new Poi(currentId, rank, currentPrimaryName, currentCoordinate, currentDistance, currentAreaId, currentAreaAddress, currentFormattedAreaAddress, currentFormattedAddress, currentFormattedAddressShort, currentCategoryId, currentAddressCountry, currentAddressState, currentAddressCity, currentAddressStreet, currentAddressHouseNumber, currentAddressPostalCode, currentAddressShortDescription));
  }

  /**
   * Prints all eighteen fields in constructor order, private address parts included; null fields
   * print as "null".
   */
  @Override
  @NotNull
  public String toString() {
    return "Poi(id=" + id + ", rank=" + rank + ", primaryName=" + primaryName + ", coordinate=" + coordinate + ", distance=" + distance + ", areaId=" + areaId + ", areaAddress=" + areaAddress + ", formattedAreaAddress=" + formattedAreaAddress + ", formattedAddress=" + formattedAddress + ", formattedAddressShort=" + formattedAddressShort + ", categoryId=" + categoryId + ", addressCountry=" + addressCountry + ", addressState=" + addressState + ", addressCity=" + addressCity + ", addressStreet=" + addressStreet + ", addressHouseNumber=" + addressHouseNumber + ", addressPostalCode=" + addressPostalCode + ", addressShortDescription=" + addressShortDescription + ")";
  }

  /**
   * Uses the 31-multiplier polynomial over the fields in constructor order, with a null field
   * adding 0 and int overflow wrapping silently. Rank goes through Long.hashCode, which XORs the
   * high and low 32 bits: Long.MAX_VALUE gives 0x7FFFFFFF ^ 0xFFFFFFFF = 0x80000000, which is
   * Integer.MIN_VALUE.
   */
  @Override
  public int hashCode() {
    // The first step folds id and rank together as id hash * 31 + rank hash, then multiplies by 31
    // before primaryName is added.
    int result = ((id != null ? id.hashCode() : 0) * 31 + Long.hashCode(rank)) * 31;
    result = (result + (primaryName != null ? primaryName.hashCode() : 0)) * 31;
    result = (result + (coordinate != null ? coordinate.hashCode() : 0)) * 31;
    result = (result + (distance != null ? distance.hashCode() : 0)) * 31;
    // From here one reused Object local carries each remaining field in turn; the result is the
    // same as reading each field directly.
    Object field = areaId;
    result = (result + (field != null ? field.hashCode() : 0)) * 31;
    field = areaAddress;
    result = (result + (field != null ? field.hashCode() : 0)) * 31;
    field = formattedAreaAddress;
    result = (result + (field != null ? field.hashCode() : 0)) * 31;
    field = formattedAddress;
    result = (result + (field != null ? field.hashCode() : 0)) * 31;
    field = formattedAddressShort;
    result = (result + (field != null ? field.hashCode() : 0)) * 31;
    field = categoryId;
    result = (result + (field != null ? field.hashCode() : 0)) * 31;
    field = addressCountry;
    result = (result + (field != null ? field.hashCode() : 0)) * 31;
    field = addressState;
    result = (result + (field != null ? field.hashCode() : 0)) * 31;
    field = addressCity;
    result = (result + (field != null ? field.hashCode() : 0)) * 31;
    field = addressStreet;
    result = (result + (field != null ? field.hashCode() : 0)) * 31;
    field = addressHouseNumber;
    result = (result + (field != null ? field.hashCode() : 0)) * 31;
    field = addressPostalCode;
    result = (result + (field != null ? field.hashCode() : 0)) * 31;
    field = addressShortDescription;
    return result + (field != null ? field.hashCode() : 0);
  }

  /**
   * Checks the same fields as hashCode, so equal objects always hash equally. Fields are compared
   * in constructor order and the first difference returns false; Intrinsics.areEqual treats two
   * nulls as equal.
   */
  @Override
  public boolean equals(@Nullable Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof Poi)) {
      return false;
    } else {
      Poi poi = (Poi)other;
      if (!Intrinsics.areEqual(id, poi.id)) {
        return false;
      } else {
        boolean sameRank;
        // Rank is a primitive and is compared with ==.
        if (rank == poi.rank) {
          sameRank = true;
        } else {
          sameRank = false;
        }

        if (!sameRank) {
          return false;
        } else if (!Intrinsics.areEqual(primaryName, poi.primaryName)) {
          return false;
        } else if (!Intrinsics.areEqual(coordinate, poi.coordinate)) {
          return false;
        } else if (!Intrinsics.areEqual(distance, poi.distance)) {
          return false;
        } else if (!Intrinsics.areEqual(areaId, poi.areaId)) {
          return false;
        } else if (!Intrinsics.areEqual(areaAddress, poi.areaAddress)) {
          return false;
        } else if (!Intrinsics.areEqual(formattedAreaAddress, poi.formattedAreaAddress)) {
          return false;
        } else if (!Intrinsics.areEqual(formattedAddress, poi.formattedAddress)) {
          return false;
        } else if (!Intrinsics.areEqual(formattedAddressShort, poi.formattedAddressShort)) {
          return false;
        } else if (!Intrinsics.areEqual(categoryId, poi.categoryId)) {
          return false;
        } else if (!Intrinsics.areEqual(addressCountry, poi.addressCountry)) {
          return false;
        } else if (!Intrinsics.areEqual(addressState, poi.addressState)) {
          return false;
        } else if (!Intrinsics.areEqual(addressCity, poi.addressCity)) {
          return false;
        } else if (!Intrinsics.areEqual(addressStreet, poi.addressStreet)) {
          return false;
        } else if (!Intrinsics.areEqual(addressHouseNumber, poi.addressHouseNumber)) {
          return false;
        } else if (!Intrinsics.areEqual(addressPostalCode, poi.addressPostalCode)) {
          return false;
        } else {
            return Intrinsics.areEqual(addressShortDescription, poi.addressShortDescription);
        }
      }
    }
  }
}
