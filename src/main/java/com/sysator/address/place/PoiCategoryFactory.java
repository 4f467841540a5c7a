package com.sysator.address.place;

import com.sysator.json.JsonArray;
import e.f.b.i;
import java.util.List;
import org.jetbrains.annotations.NotNull;

public final class PoiCategoryFactory {
  public static final PoiCategoryFactory instance = new PoiCategoryFactory();
  /**
   * Category search format with a null field list, unlike PoiFactory, which passes every PoiField.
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
    i.d(id, "id");
    i.d(fields, "fields");
    String parentId = fields.getString(0);
    i.a((Object)parentId);
    String primaryName = fields.getString(1);
    i.a((Object)primaryName);
    Boolean hasChildren = fields.getBoolean(2);
    i.a((Object)hasChildren);
    boolean hasChildrenValue = hasChildren;
    Boolean hasVisibleChildren = fields.getBoolean(3);
    i.a((Object)hasVisibleChildren);
    boolean hasVisibleChildrenValue = hasVisibleChildren;
    Boolean mainCategory = fields.getBoolean(4);
    i.a((Object)mainCategory);
    boolean mainCategoryValue = mainCategory;
    Long displayClass = fields.getLong(5);
    i.a((Object)displayClass);
    long displayClassValue = displayClass;
    return new PoiCategory(id, Long.MAX_VALUE, parentId, primaryName, hasChildrenValue, hasVisibleChildrenValue, mainCategoryValue, displayClassValue);
  }
}
