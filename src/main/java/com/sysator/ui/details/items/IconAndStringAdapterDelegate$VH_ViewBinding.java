/*
 * Attaches the icon, title and right icon views of an IconAndStringAdapterDelegate row to its VH
 * fields by id, failing at construction if any view is absent or mistyped; unbind clears the three
 * fields again.
 */
package com.sysator.ui.details.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.batch.android.R;

public class IconAndStringAdapterDelegate$VH_ViewBinding implements Unbinder {
  private IconAndStringAdapterDelegate.VH target;

  public IconAndStringAdapterDelegate$VH_ViewBinding(IconAndStringAdapterDelegate.VH target,
      View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, com.kartatech.kartaauto.acr.R.id.title_text, "field 'title'", TextView.class);
    target.rightIcon = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'rightIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    IconAndStringAdapterDelegate.VH target = this.target;
    // Nulling target first means a repeated unbind throws instead of clearing an already released
    // holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
    target.rightIcon = null;
  }
}
