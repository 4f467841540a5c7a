/*
 * Assigns the four MainMenuButton view fields from a source view, and each id must be present.
 * unbind nulls the fields again.
 */
package com.sysator.automotive.ui.common.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class MainMenuButton_ViewBinding implements Unbinder {
  private MainMenuButton target;

  public MainMenuButton_ViewBinding(MainMenuButton target, View source) {
    this.target = target;

    target.btnIcon = Utils.findRequiredViewAsType(source, R.id.btn_icon, "field 'btnIcon'", ImageView.class);
    // btnContainer is declared as a plain View, so unlike the other three it needs no cast.
    target.btnContainer = Utils.findRequiredView(source, R.id.btn_container, "field 'btnContainer'");
    target.btnIconSelector = Utils.findRequiredViewAsType(source, R.id.btn_icon_selector, "field 'btnIconSelector'", ImageView.class);
    target.btnText = Utils.findRequiredViewAsType(source, R.id.btn_text, "field 'btnText'", TextView.class);
  }

  @Override
  public void unbind() {
    MainMenuButton target = this.target;
    // The target reference serves as the bound flag: it becomes null after the first unbind, and
    // any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnIcon = null;
    target.btnContainer = null;
    target.btnIconSelector = null;
    target.btnText = null;
  }
}
