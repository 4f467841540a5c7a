/*
 * Connects StoreProductsFragment to its layout. The constructor finds each required view by id
 * under source, casting where a type is given, and fails when a view is absent. It also sets
 * debouncing click listeners that call onClearTextClick and onExtendedSearchBoxAreaClicked,
 * keeping both views so unbind can remove them. unbind nulls the fragment's view fields and
 * listeners, and may run only once.
 */
package com.sysator.ui.store;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.views.EmptyStateView;

public class StoreProductsFragment_ViewBinding implements Unbinder {
  private StoreProductsFragment target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View clearTextButtonListener;

  private View extendedSearchAreaListener;

  public StoreProductsFragment_ViewBinding(final StoreProductsFragment target, View source) {
    this.target = target;

    target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.searchEditLayout = butterknife.internal.Utils.findRequiredView(source, R.id.search_edit_layout, "field 'searchEditLayout'");
    target.searchBox = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.search_box, "field 'searchBox'", EditText.class);
    target.textButtons = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.text_buttons, "field 'textButtons'", ViewGroup.class);
    target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.store_product_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.searchErrorView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.search_error_empty_view, "field 'searchErrorView'", EmptyStateView.class);
    View view;
    view = butterknife.internal.Utils.findRequiredView(source, R.id.clear_text_btn, "method 'onClearTextClick'");
    clearTextButtonListener = view;
    // The debouncing listener drops a further click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onClearTextClick();
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.search_box_extended_area, "method 'onExtendedSearchBoxAreaClicked'");
    extendedSearchAreaListener = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onExtendedSearchBoxAreaClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StoreProductsFragment target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.searchEditLayout = null;
    target.searchBox = null;
    target.textButtons = null;
    target.recyclerView = null;
    target.searchErrorView = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the fragment.
    clearTextButtonListener.setOnClickListener(null);
    clearTextButtonListener = null;
    extendedSearchAreaListener.setOnClickListener(null);
    extendedSearchAreaListener = null;
  }
}
