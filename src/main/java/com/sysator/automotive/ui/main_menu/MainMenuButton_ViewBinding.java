/*
 * Wires the four MainMenuButton child views from a source hierarchy by id, failing fast through
 * ButterKnife's required lookups, and nulls them again on unbind.
 */
package com.sysator.automotive.ui.main_menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public final class MainMenuButton_ViewBinding implements Unbinder {
  private MainMenuButton target;

  public MainMenuButton_ViewBinding(MainMenuButton target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field, if the id is absent
    // or the view has a different type.
    target.btnIcon = Utils.findRequiredViewAsType(source, R.id.btn_icon, "field 'btnIcon'", ImageView.class);
    target.btnIconSelector = Utils.findRequiredViewAsType(source, R.id.btn_icon_selector, "field 'btnIconSelector'", ImageView.class);
    // This uses plain findRequiredView because the field is typed as View, so no cast is needed.
    target.btnUpdatesDot = Utils.findRequiredView(source, R.id.btn_updates_dot, "field 'btnUpdatesDot'");
    target.btnText = Utils.findRequiredViewAsType(source, R.id.btn_text, "field 'btnText'", TextView.class);
  }

  @Override
  public final void unbind() {
    MainMenuButton target = this.target;
    // A second unbind throws instead of doing nothing, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnIcon = null;
    target.btnIconSelector = null;
    target.btnUpdatesDot = null;
    target.btnText = null;
  }
}
