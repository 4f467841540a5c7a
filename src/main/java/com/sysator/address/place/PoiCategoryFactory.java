/*
 * Builds PoiCategory results from positional JSON arrays and holds the search format used to
 * request categories. Both public methods are static, so they are called without the singleton
 * instance.
 */
package com.sysator.address.place;

import com.sysator.json.JsonArray;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import org.jetbrains.annotations.NotNull;

public final class PoiCategoryFactory {
  public static final PoiCategoryFactory instance = new PoiCategoryFactory();
  /**
   * Requests POI_CATEGORY results with a null field list, unlike PoiFactory's definition, which
   * names every PoiField key.
   */
  private static final SearchFormat defaultCategory = new SearchFormat(ResultType.POI_CATEGORY, (List)null);

  private PoiCategoryFactory() {
  }

    /**
     * @return default category search format
     */
  @NotNull
  public static SearchFormat getDefaultCategory() {
    return defaultCategory;
  }

    /**
     * @param id id of the category
     * @param fields category fields
     * @return Category
     */
  @NotNull
  public static PoiCategory fromFields(@NotNull String id, @NotNull JsonArray fields) {
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(fields, "fields");
    // The layout is positional: 0 parent id, 1 name, 2 hasChildren, 3 hasVisibleChildren, 4
    // mainCategory, 5 displayClass. Each Intrinsics.checkNotNull throws NullPointerException when
    // its getter returns null, so all six values are required.
    String parentId = fields.getString(0);
    Intrinsics.checkNotNull((Object)parentId);
    String primaryName = fields.getString(1);
    Intrinsics.checkNotNull((Object)primaryName);
    Boolean hasChildren = fields.getBoolean(2);
    Intrinsics.checkNotNull((Object)hasChildren);
    boolean hasChildrenValue = hasChildren;
    Boolean hasVisibleChildren = fields.getBoolean(3);
    Intrinsics.checkNotNull((Object)hasVisibleChildren);
    boolean hasVisibleChildrenValue = hasVisibleChildren;
    Boolean mainCategory = fields.getBoolean(4);
    Intrinsics.checkNotNull((Object)mainCategory);
    boolean mainCategoryValue = mainCategory;
    Long displayClass = fields.getLong(5);
    Intrinsics.checkNotNull((Object)displayClass);
    long displayClassValue = displayClass;
    // The input carries no rank, so each category starts at Long.MAX_VALUE until withRank gives it
    // another.
    return new PoiCategory(id, Long.MAX_VALUE, parentId, primaryName, hasChildrenValue, hasVisibleChildrenValue, mainCategoryValue, displayClassValue);
  }
}
