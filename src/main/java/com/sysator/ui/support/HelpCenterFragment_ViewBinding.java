/*
 * Butter Knife binding for HelpCenterFragment. The constructor looks up each view by id in source,
 * writes it into the fragment's fields and wires the clear-text button to onClearTextClick; unbind
 * reverses this. The ids and field types here must match the @BindView declarations, since a
 * missing view or a wrong type fails during construction.
 */
package com.sysator.ui.support;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.views.EmptyStateView;
import com.sysator.ui.common.views.NSpinner;

public class HelpCenterFragment_ViewBinding implements Unbinder {
  private HelpCenterFragment target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View clearTextBtnView;

  public HelpCenterFragment_ViewBinding(final HelpCenterFragment target, View source) {
    this.target = target;

    target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.emptyView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.search_empty_view, "field 'emptyView'", EmptyStateView.class);
    target.structureEmptyView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.structure_empty_view, "field 'structureEmptyView'", EmptyStateView.class);
    target.noNetView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.no_net_view, "field 'noNetView'", EmptyStateView.class);
    target.searchEditLayout = butterknife.internal.Utils.findRequiredView(source, R.id.search_edit_layout, "field 'searchEditLayout'");
    target.searchBox = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.search_box, "field 'searchBox'", EditText.class);
    target.textButtons = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.text_buttons, "field 'textButtons'", ViewGroup.class);
    target.searchSpinner = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.spinner, "field 'searchSpinner'", NSpinner.class);
    target.mainSpinner = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.main_spinner, "field 'mainSpinner'", NSpinner.class);
    clearTextBtnView = butterknife.internal.Utils.findRequiredView(source, R.id.clear_text_btn, "method 'onClearTextClick'");
    // DebouncingOnClickListener drops clicks that follow one another before the next frame, so a
    // quick double tap clears the search once.
    clearTextBtnView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onClearTextClick();
      }
    });
  }

  @Override
  public void unbind() {

    final HelpCenterFragment target = this.target;
    // unbind may run only once: the target reference is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field releases the views; fragment code that touches them after unbind
    // gets null.
    target.recyclerView = null;
    target.toolbar = null;
    target.emptyView = null;
    target.structureEmptyView = null;
    target.noNetView = null;
    target.searchEditLayout = null;
    target.searchBox = null;
    target.textButtons = null;
    target.searchSpinner = null;
    target.mainSpinner = null;

    // The listener is removed before the reference is dropped, so the button no longer calls into
    // the fragment.
    clearTextBtnView.setOnClickListener(null);
    clearTextBtnView = null;

  }

}
