/*
 * Wires a LoadingStateView's spinner, its two empty-state text views and its text container to
 * child views found under a source view through ButterKnife. It clears those fields again on
 * unbind.
 */
package com.sysator.ui.common.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class LoadingStateView_ViewBinding implements Unbinder {
  private LoadingStateView target;

  /**
   * Each lookup throws if the id is missing under source, and the typed lookups also throw if the
   * view has another class. The quoted string names the field in that error.
   */
  public LoadingStateView_ViewBinding(LoadingStateView target, View source) {
    this.target = target;

    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", NSpinner.class);
    target.emptyStatePrimaryTextView = Utils.findRequiredViewAsType(source, R.id.empty_state_primary_text, "field 'emptyStatePrimaryTextView'", TextView.class);
    target.emptyStateSecondaryTextView = Utils.findRequiredViewAsType(source, R.id.empty_state_secondary_text, "field 'emptyStateSecondaryTextView'", TextView.class);
    target.textContainer = Utils.findRequiredView(source, R.id.text_container, "field 'textContainer'");
  }

  @Override
  public void unbind() {
    LoadingStateView target = this.target;
    // A second unbind call fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner = null;
    target.emptyStatePrimaryTextView = null;
    target.emptyStateSecondaryTextView = null;
    target.textContainer = null;
  }
}
