/*
 * Looks up the row root and title text of a category filter holder by id and nulls both on unbind.
 * A missing id fails at binding, and a second unbind throws.
 */
package com.sysator.automotive.ui.common.lists.adapter_delegate;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class AutomotiveCategoryFilterAdapterDelegate$VH_ViewBinding implements Unbinder {
  private AutomotiveCategoryFilterAdapterDelegate.VH target;

  public AutomotiveCategoryFilterAdapterDelegate$VH_ViewBinding(
      AutomotiveCategoryFilterAdapterDelegate.VH target, View source) {
    this.target = target;

    target.dialogRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'dialogRoot'", ViewGroup.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    AutomotiveCategoryFilterAdapterDelegate.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogRoot = null;
    target.text = null;
  }
}
