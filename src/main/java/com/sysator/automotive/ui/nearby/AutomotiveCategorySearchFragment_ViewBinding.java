/*
 * Connects the search fragment's view fields and click handlers to views in the given root. Each
 * field is looked up by id, and by type where one is given. The filter, search and clear buttons
 * get debouncing click listeners that call onFilterClick, onShowSearchClick and onClearTextClick.
 * The clickable views are also kept here so unbind can detach their listeners. unbind may run only
 * once: it nulls every field it set and removes all three listeners.
 */
package com.sysator.automotive.ui.nearby;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;
import com.sysator.automotive.ui.common.views.AutomotiveEmptyStateView;
import com.sysator.automotive.ui.common.views.AutomotiveToolbar;

public class AutomotiveCategorySearchFragment_ViewBinding implements Unbinder {
  private AutomotiveCategorySearchFragment target;

  /**
   * Kept only so unbind can remove the listeners. searchButton and clearTextButton have no
   * matching field in the fragment.
   */
  private View filterClickView;
  private View searchButton;
  private View clearTextButton;

  /**
   * Every lookup is required. A layout without one of these ids, or with a view of the wrong type,
   * fails during binding instead of leaving a null field behind.
   */
  public AutomotiveCategorySearchFragment_ViewBinding(final AutomotiveCategorySearchFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutomotiveToolbar.class);
    target.titleContainer = Utils.findRequiredView(source, R.id.title_container, "field 'titleContainer'");
    target.title = Utils.findRequiredViewAsType(source, R.id.actionbar_title_text, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.actionbar_subtitle_text, "field 'subtitle'", TextView.class);
    target.searchEditLayout = Utils.findRequiredView(source, R.id.search_edit_layout, "field 'searchEditLayout'");
    target.spinner = Utils.findRequiredView(source, R.id.waiting_spinner, "field 'spinner'");
    target.searchFilterLayout = Utils.findRequiredView(source, R.id.search_filter_layout, "field 'searchFilterLayout'");
    // filter_btn is both stored as filterBtn and given a click handler, so the same view is held
    // in two places.
    View filterClickResource = Utils.findRequiredView(source, R.id.filter_btn, "field 'filterBtn' and method 'onFilterClick'");
    target.filterBtn = filterClickResource;
    filterClickView = filterClickResource;
    // A DebouncingOnClickListener drops a click that arrives right after another, so a quick
    // double tap calls onFilterClick once.
    filterClickResource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onFilterClick();
      }
    });
    target.noResultsContainer = Utils.findRequiredView(source, R.id.empty_view_container, "field 'noResultsContainer'");
    target.noResultsView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'noResultsView'", AutomotiveEmptyStateView.class);
    View searchClickResource = Utils.findRequiredView(source, R.id.search_btn, "method 'onShowSearchClick'");
    searchButton = searchClickResource;
    // Same debouncing as the filter button, here entering search mode.
    searchClickResource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onShowSearchClick();
      }
    });
    View clearTextResource = Utils.findRequiredView(source, R.id.clear_text_btn, "method 'onClearTextClick'");
    clearTextButton = clearTextResource;
    // Same debouncing, here leaving search mode and clearing the query.
    clearTextResource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onClearTextClick();
      }
    });
  }

  @Override
  public void unbind() {
    AutomotiveCategorySearchFragment target = this.target;
    // target is cleared before anything else, so a second unbind throws instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.toolbar = null;
    target.titleContainer = null;
    target.title = null;
    target.subtitle = null;
    target.searchEditLayout = null;
    target.spinner = null;
    target.searchFilterLayout = null;
    target.filterBtn = null;
    target.noResultsContainer = null;
    target.noResultsView = null;

    // Detaching the listeners stops a view that is still held somewhere from calling a fragment
    // whose view fields are now null.
    filterClickView.setOnClickListener(null);
    filterClickView = null;
    searchButton.setOnClickListener(null);
    searchButton = null;
    clearTextButton.setOnClickListener(null);
    clearTextButton = null;
  }
}
