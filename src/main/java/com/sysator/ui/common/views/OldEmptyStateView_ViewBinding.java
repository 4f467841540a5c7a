/*
 * Wires an OldEmptyStateView's image and its two text views to child views under a source view
 * through ButterKnife, and nulls them on unbind.
 */
package com.sysator.ui.common.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class OldEmptyStateView_ViewBinding implements Unbinder {
  private OldEmptyStateView target;

  /**
   * Each typed lookup throws if the id is missing or the view has another class, and the quoted
   * field name is used in that error.
   */
  public OldEmptyStateView_ViewBinding(OldEmptyStateView target, View source) {
    this.target = target;

    target.emptyStateImage = Utils.findRequiredViewAsType(source, R.id.empty_state_image, "field 'emptyStateImage'", ImageView.class);
    target.emptyStatePrimaryTextView = Utils.findRequiredViewAsType(source, R.id.empty_state_primary_text, "field 'emptyStatePrimaryTextView'", TextView.class);
    target.emptyStateSecondaryTextView = Utils.findRequiredViewAsType(source, R.id.empty_state_secondary_text, "field 'emptyStateSecondaryTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    OldEmptyStateView target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyStateImage = null;
    target.emptyStatePrimaryTextView = null;
    target.emptyStateSecondaryTextView = null;
  }
}
