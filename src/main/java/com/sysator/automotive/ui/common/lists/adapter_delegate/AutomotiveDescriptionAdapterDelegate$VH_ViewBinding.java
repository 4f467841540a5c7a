/*
 * Finds the description row's five child views by id and stores them in the view holder's fields,
 * then clears them in unbind. The constructor must run on an inflated row before any bind reads
 * the fields. unbind may run only once.
 */
package com.sysator.automotive.ui.common.lists.adapter_delegate;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.batch.android.R;
import com.sysator.ui.common.lists.views.EllipsizeTextView;

public class AutomotiveDescriptionAdapterDelegate$VH_ViewBinding implements Unbinder {
  private AutomotiveDescriptionAdapterDelegate.VH target;

  public AutomotiveDescriptionAdapterDelegate$VH_ViewBinding(AutomotiveDescriptionAdapterDelegate.VH target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and names the field in
    // the message, so a layout mismatch fails when the holder is built.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, com.kartatech.kartaauto.acr.R.id.title_text, "field 'title'", TextView.class);
    target.otherText = Utils.findRequiredViewAsType(source, com.kartatech.kartaauto.acr.R.id.other_text, "field 'otherText'", TextView.class);
    target.descriptionCollapsed = Utils.findRequiredViewAsType(source, com.kartatech.kartaauto.acr.R.id.description_collapsed, "field 'descriptionCollapsed'", EllipsizeTextView.class);
    target.header = Utils.findRequiredViewAsType(source, com.kartatech.kartaauto.acr.R.id.row_header, "field 'header'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AutomotiveDescriptionAdapterDelegate.VH target = this.target;
    // A second call fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
    target.otherText = null;
    target.descriptionCollapsed = null;
    target.header = null;
  }
}
