/*
 * Defines a point-picking flow. Callers push a SelectionMode together with the fragment, or its
 * depth id, that started it, and a chosen SearchResult then goes to onPointSelected, while
 * pointSelections streams the chosen points. getMode reports the mode now in effect. Each mode's
 * flags tell the implementation what to do with a selection: routing feeds it into route planning,
 * saveToPlace stores it as a favourite, and chained hands it back to an already open route
 * planner.
 */
package com.sysator.common.services;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.ui.common.fragments.NFragment;
import io.reactivex.Flowable;

import java.io.Serializable;

public interface PlaceSelector {

  enum SelectionMode implements Serializable {
    /**
     * The three trailing ints are drawable resource ids, used as the small icon, the large icon
     * and the ai icon.
     */
    DESTINATION(true, false, false, R.drawable.ic_locator, R.drawable.ic_locator_big, R.drawable.ai_navigate),
    CHOOSE_DESTINATION(true, false, true, R.drawable.ic_choose_startend_add, R.drawable.ic_choose_startend_add, R.drawable.ai_choose_startend),
    CHOOSE_STOP(true, false, false, R.drawable.ic_choose_startend_add, R.drawable.ic_choose_startend_add, R.drawable.ai_choose_startend),
    ORIGIN(true, false, true, R.drawable.ic_choose_startend_add, R.drawable.ic_choose_startend_add, R.drawable.ai_choose_startend),
    QUICK_ROUTE(true, false, false, R.drawable.ic_locator, R.drawable.ic_locator_big, R.drawable.ai_navigate),
    HOME(false, true, false, R.drawable.ic_home_add, R.drawable.ic_home_add, R.drawable.ai_home_add),
    /**
     * saveToPlace is also set here, but the implementation acts on this mode only in its routing
     * branch, because its save branch handles just HOME and WORK.
     */
    SET_NAVIGATE_HOME(true, true, false, R.drawable.ic_home_add, R.drawable.ic_home_add, R.drawable.ai_home_add),
    WORK(false, true, false, R.drawable.ic_case_add, R.drawable.ic_case_add, R.drawable.ai_case_add),
    SET_NAVIGATE_WORK(true, true, false, R.drawable.ic_case_add, R.drawable.ic_case_add, R.drawable.ai_case_add);

    public final boolean routing;
    public final boolean saveToPlace;
    public final boolean chained;
    public final int iconRes;
    public final int iconBigRes;
    public final int aiIconRes;

    SelectionMode(boolean routing, boolean saveToPlace, boolean chained, int iconRes, int iconBigRes, int aiIconRes) {
      this.routing = routing;
      this.saveToPlace = saveToPlace;
      this.chained = chained;
      this.iconRes = iconRes;
      this.iconBigRes = iconBigRes;
      this.aiIconRes = aiIconRes;
    }
  }

  Flowable<SearchResult> pointSelections();


  void onPointSelected(SearchResult point);


  SelectionMode getMode();


  void push(SelectionMode mode, NFragment fragment);


  /**
   * fragmentId is the navigator depth id that the mode belongs to, and the implementation uses it
   * to pop the mode when that depth returns a result.
   */
  void push(SelectionMode mode, int fragmentId);


  @Deprecated
  void reset();

}
