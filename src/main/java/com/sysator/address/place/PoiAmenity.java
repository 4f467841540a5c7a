/*
 * Represents an amenity of a place as a search result: an id, a name, an AmenityType and a list of
 * Option id–name pairs, plus a rank. The public four-argument constructor fixes rank at
 * Long.MAX_VALUE, and withRank reaches any other rank through the private constructor. equals and
 * hashCode cover all five fields, rank included.
 */
package com.sysator.address.place;

import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;
import java.util.List;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PoiAmenity extends SearchResult {
  public final String id;
  public final String name;
  /**
   * Private, so BOOLEAN or OPTIONS is visible outside only through toString.
   */
  private final AmenityType type;
  public final List<Option> options;
  private final long rank;

  /**
   * The raw List goes unchecked into the List<Option> parameter, so nothing here checks that its
   * elements are Option objects.
   */
  public PoiAmenity(@NotNull String id, @NotNull String name, @NotNull AmenityType type, @NotNull List options) {
    this(id, name, type, options, Long.MAX_VALUE);
  }

  /**
   * Rejects null for the four object parameters; rank is a primitive and may be any long.
   */
  private PoiAmenity(@NotNull String id, @NotNull String name, @NotNull AmenityType type, @NotNull List<Option> options, long rank) {
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(name, "name");
    Intrinsics.checkNotNullParameter(type, "type");
    Intrinsics.checkNotNullParameter(options, "options");
    this.id = id;
    this.name = name;
    this.type = type;
    this.options = options;
    this.rank = rank;
  }

  @Override
  @NotNull
  public String getResultId() {
    return id;
  }

  /**
   * Rebuilds with the same id, name and type, the same options list object and the given rank, so
   * both objects share one options list.
   */
  @Override
  @NotNull
  public SearchResult withRank(long rank) {
    String currentId = id;
    String currentName = name;
    AmenityType currentType = type;
    List currentOptions = options;
    String checkedId = id;
    Intrinsics.checkNotNullParameter(checkedId, "id");
    Intrinsics.checkNotNullParameter(currentName, "name");
    Intrinsics.checkNotNullParameter(currentType, "type");
    Intrinsics.checkNotNullParameter(currentOptions, "options");
    return (SearchResult)(new PoiAmenity(currentId, currentName, currentType, currentOptions, rank));
  }

  @Override
  @NotNull
  public String toString() {
    return "PoiAmenity(id=" + id + ", name=" + name + ", type=" + type + ", options=" + options + ", rank=" + rank + ")";
  }

  /**
   * Combines id, name, type, options and rank in that order with the 31-multiplier. The type term
   * is the enum's identity hash, which can differ between JVM runs, so this value is only
   * meaningful within one run.
   */
  @Override
  public int hashCode() {
    String field = id;
    int result = (field != null ? field.hashCode() : 0) * 31;
    field = name;
    int withType = ((result + (field != null ? field.hashCode() : 0)) * 31 + (type != null ? ((PoiAmenity.AmenityType)type).hashCode() : 0)) * 31;
    Object optionList = options;
    return ((withType + (options != null ? ((List)optionList).hashCode() : 0)) * 31 + Long.hashCode(rank));
  }

  @Override
  public boolean equals(@Nullable Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof PoiAmenity)) {
      return false;
    } else {
      PoiAmenity amenity = (PoiAmenity)other;
      if (!Intrinsics.areEqual(id, amenity.id)) {
        return false;
      } else if (!Intrinsics.areEqual(name, amenity.name)) {
        return false;
      } else if (!Intrinsics.areEqual(type, amenity.type)) {
        return false;
      } else if (!Intrinsics.areEqual(options, amenity.options)) {
        return false;
      } else {
          return rank == amenity.rank;
      }
    }
  }

  public static enum AmenityType {
    BOOLEAN,
    OPTIONS
  }

  public static final class Option
     implements Serializable {
    private final String id;
    private final String name;

    public Option(@NotNull String id, @NotNull String name) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(name, "name");
      this.id = id;
      this.name = name;
    }

    @Override
    public boolean equals(@Nullable Object other) {
      if (this == other) {
        return true;
      } else if (!(other instanceof Option)) {
        return false;
      } else {
        Option option = (Option)other;
        if (!Intrinsics.areEqual(id, option.id)) {
          return false;
        } else {
            return Intrinsics.areEqual(name, option.name);
        }
      }
    }

    /**
     * Computes id hash * 31 + name hash; for example id "a" (97) and name "b" (98) give 97 * 31 +
     * 98 = 3105.
     */
    @Override
    public int hashCode() {
      String field = id;
      int result = (field != null ? field.hashCode() : 0) * 31;
      field = name;
      return result + (field != null ? field.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
      return "Option(id=" + id + ", name=" + name + ")";
    }
  }
}
