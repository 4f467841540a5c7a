/*
 * Connects a VH to its row layout: the constructor finds the icon, title and second title views in
 * source by id and stores them in the holder's fields, failing if any is missing or of the wrong
 * type. unbind releases those references and may run only once.
 */
package com.sysator.ui.details.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.batch.android.R;

public class IconAndColorStringAndColorStringAdapterDelegate$VH_ViewBinding implements Unbinder {
  private IconAndColorStringAndColorStringAdapterDelegate.VH target;

  public IconAndColorStringAndColorStringAdapterDelegate$VH_ViewBinding(IconAndColorStringAndColorStringAdapterDelegate.VH target,
      View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, com.kartatech.kartaauto.acr.R.id.title_text, "field 'title'", TextView.class);
    target.secondTitle = Utils.findRequiredViewAsType(source, com.kartatech.kartaauto.acr.R.id.second_title_text, "field 'secondTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    IconAndColorStringAndColorStringAdapterDelegate.VH target = this.target;
    // Clearing target before the fields makes a second unbind call fail here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
    target.secondTitle = null;
  }
}
