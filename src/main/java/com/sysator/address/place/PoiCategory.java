/*
 * Describes a POI category as a search result: id, parent id, display name, three flags and a
 * display class, plus a rank. PoiCategoryFactory.fromFields builds it from a positional JsonArray
 * with rank Long.MAX_VALUE, and withRank returns a copy carrying another rank. equals and hashCode
 * cover all eight fields, so copies with different ranks are not equal.
 */
package com.sysator.address.place;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PoiCategory extends SearchResult {
  public final String id;
  private final long rank;
  private final String parentId;
  public final String primaryName;
  public final boolean hasChildren;
  private final boolean hasVisibleChildren;
  public final boolean mainCategory;
  /**
   * Read from position 5 of the factory's fields; in this class it is used only by withRank,
   * toString, equals and hashCode.
   */
  private final long displayClass;

  public PoiCategory(@NotNull String id, long rank, @NotNull String parentId, @NotNull String primaryName, boolean hasChildren, boolean hasVisibleChildren, boolean mainCategory, long displayClass) {
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(parentId, "parentId");
    Intrinsics.checkNotNullParameter(primaryName, "primaryName");
    this.id = id;
    this.rank = rank;
    this.parentId = parentId;
    this.primaryName = primaryName;
    this.hasChildren = hasChildren;
    this.hasVisibleChildren = hasVisibleChildren;
    this.mainCategory = mainCategory;
    this.displayClass = displayClass;
  }

  @Override
  @NotNull
  public String getResultId() {
    return id;
  }

  /**
   * Copies the seven non-rank fields and rebuilds through the public constructor with the given
   * rank; the three null checks mirror the constructor's and pass for any instance it built.
   */
  @Override
  @NotNull
  public SearchResult withRank(long rank) {
    String currentId = id;
    String currentParentId = parentId;
    String currentPrimaryName = primaryName;
    boolean currentHasChildren = hasChildren;
    boolean currentHasVisibleChildren = hasVisibleChildren;
    boolean currentMainCategory = mainCategory;
    long currentDisplayClass = displayClass;
    currentId = id;
    Intrinsics.checkNotNullParameter(currentId, "id");
    Intrinsics.checkNotNullParameter(currentParentId, "parentId");
    Intrinsics.checkNotNullParameter(currentPrimaryName, "primaryName");
    return (SearchResult)(new PoiCategory(currentId, rank, currentParentId, currentPrimaryName, currentHasChildren, currentHasVisibleChildren, currentMainCategory, currentDisplayClass));
  }

  @Override
  @NotNull
  public String toString() {
    return "PoiCategory(id=" + id + ", rank=" + rank + ", parentId=" + parentId + ", primaryName=" + primaryName + ", hasChildren=" + hasChildren + ", hasVisibleChildren=" + hasVisibleChildren + ", mainCategory=" + mainCategory + ", displayClass=" + displayClass + ")";
  }

  /**
   * Booleans add 1 or 0 rather than Boolean.hashCode's 1231 or 1237; for example hasChildren true,
   * hasVisibleChildren false and mainCategory true add 1, 0 and 1 at their steps. Each step
   * multiplies the running value by 31, with overflow wrapping.
   */
  @Override
  public int hashCode() {
    String field = id;
    int result = ((field != null ? field.hashCode() : 0) * 31 + Long.hashCode(rank)) * 31;
    field = parentId;
    result = (result + (field != null ? field.hashCode() : 0)) * 31;
    field = primaryName;
    result = (result + (field != null ? field.hashCode() : 0)) * 31;
    result = (result + (hasChildren ? 1 : 0)) * 31;
    result = (result + (hasVisibleChildren ? 1 : 0)) * 31;
    return ((result + (mainCategory ? 1 : 0)) * 31 + Long.hashCode(displayClass));
  }

  /**
   * Compares in the same order as hashCode and stops at the first mismatch: strings with the
   * null-safe Intrinsics.areEqual, rank, flags and display class with ==.
   */
  @Override
  public boolean equals(@Nullable Object other) {
    if (this == other) {
        return true;
    }  else if (!(other instanceof PoiCategory)) {
      return false;
    } else {
      PoiCategory category = (PoiCategory)other;
      if (!Intrinsics.areEqual(id, category.id)) {
        return false;
      } else {
        boolean sameRank;
        if (rank == category.rank) {
          sameRank = true;
        } else {
          sameRank = false;
        }

        if (!sameRank) {
          return false;
        } else if (!Intrinsics.areEqual(parentId, category.parentId)) {
          return false;
        } else if (!Intrinsics.areEqual(primaryName, category.primaryName)) {
          return false;
        } else if (hasChildren != category.hasChildren) {
          return false;
        } else if (hasVisibleChildren != category.hasVisibleChildren) {
          return false;
        } else if (mainCategory != category.mainCategory) {
          return false;
        } else {
          return displayClass == category.displayClass;
        }
      }
    }
  }
}
