/*
 * Connects AutomotiveDiscoverSearchFragment's view fields and its two click handlers to the
 * inflated layout, then undoes both. The constructor finds each required view by id and fails if
 * one is missing or has the wrong type. It wires search_btn to onShowSearchClick and
 * clear_text_btn to onClearTextClick through debouncing listeners that ignore repeated quick
 * clicks. It keeps its own references to those two views so that unbind can remove their listeners
 * after nulling the target's fields. unbind works once and throws on a second call.
 */
package com.sysator.automotive.ui.nearby;

import android.view.View;

import butterknife.Unbinder;

import com.kartatech.kartaauto.acr.R;
import com.sysator.automotive.ui.common.views.AutomotiveEmptyStateView;
import com.sysator.automotive.ui.common.views.AutomotiveRecyclerView;
import com.sysator.automotive.ui.common.views.AutomotiveToolbar;

public class AutomotiveDiscoverSearchFragment_ViewBinding implements Unbinder {
  private AutomotiveDiscoverSearchFragment target;

  /**
   * Kept so unbind can detach the listeners. clear_text_btn has no field on the fragment, so
   * clearTextView is its only reference here.
   */
  private View searchButtonView;
  private View clearTextView;

  public AutomotiveDiscoverSearchFragment_ViewBinding(final AutomotiveDiscoverSearchFragment target,
      View source) {
    this.target = target;

    target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutomotiveToolbar.class);
    target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", AutomotiveRecyclerView.class);
    target.spinner = butterknife.internal.Utils.findRequiredView(source, R.id.waiting_spinner, "field 'spinner'");
    target.noResultsContainer = butterknife.internal.Utils.findRequiredView(source, R.id.empty_view, "field 'noResultsContainer'");
    target.noResultsEmptyState = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.no_results_empty_state, "field 'noResultsEmptyState'", AutomotiveEmptyStateView.class);
    target.noInternetContainer = butterknife.internal.Utils.findRequiredView(source, R.id.no_internet, "field 'noInternetContainer'");
    target.noInternetEmptyState = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.no_internet_empty_state, "field 'noInternetEmptyState'", AutomotiveEmptyStateView.class);
    target.searchEditLayout = butterknife.internal.Utils.findRequiredView(source, R.id.search_edit_layout, "field 'searchEditLayout'");
    View view;
    // search_btn is both a bound field and a click source, so the same view is stored in the
    // target and in searchButtonView.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.search_btn, "field 'searchButton' and method 'onShowSearchClick'");
    target.searchButton = view;
    searchButtonView = view;
    // Calls the target captured by the constructor. unbind removes this listener so that no
    // further click reaches the fragment.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowSearchClick();
      }
    });
    // Looked up only to attach onClearTextClick, and it fails if the layout lacks clear_text_btn.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.clear_text_btn, "method 'onClearTextClick'");
    clearTextView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearTextClick();
      }
    });
  }

  @Override
  public void unbind() {
    AutomotiveDiscoverSearchFragment target = this.target;
    // A null target means the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.spinner = null;
    target.noResultsContainer = null;
    target.noResultsEmptyState = null;
    target.noInternetContainer = null;
    target.noInternetEmptyState = null;
    target.searchEditLayout = null;
    target.searchButton = null;

    // The listeners are removed here because their views are referenced only by this binding, not
    // by the target's nulled fields.
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
    clearTextView.setOnClickListener(null);
    clearTextView = null;
  }
}
