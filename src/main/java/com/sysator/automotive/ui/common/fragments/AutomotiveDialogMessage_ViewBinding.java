/*
 * Extends the base dialog binding with the message dialog's title, subtitle and its own button
 * container field. On unbind it clears these before handing on to the base unbind.
 */
package com.sysator.automotive.ui.common.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class AutomotiveDialogMessage_ViewBinding extends AutomotiveAbstractDialog_ViewBinding {
  private AutomotiveDialogMessage target;

  public AutomotiveDialogMessage_ViewBinding(AutomotiveDialogMessage target, View source) {
    // The base binding runs first and sets the base container field and the background click
    // handler.
    super(target, source);

    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'txtTitle'", TextView.class);
    target.txtSubTitle = Utils.findRequiredViewAsType(source, R.id.dialog_subtitle, "field 'txtSubTitle'", TextView.class);
    // The base binding already set the hidden base field from this same id; this line sets the
    // subclass field.
    target.containerForOptions = Utils.findRequiredViewAsType(source, R.id.dialog_container_for_buttons, "field 'containerForOptions'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AutomotiveDialogMessage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtSubTitle = null;
    target.containerForOptions = null;

    // The base unbind keeps its own target reference, so it still clears the base field and
    // background listener after this target is nulled.
    super.unbind();
  }
}
