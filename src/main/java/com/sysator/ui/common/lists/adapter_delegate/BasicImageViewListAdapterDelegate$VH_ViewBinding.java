/*
 * Fills the thumbnail field of an image row holder with the ImageView whose id is thumbnail. If
 * that view is missing or of another type, it fails with an exception naming the field. unbind
 * nulls the field and throws if called again.
 */
package com.sysator.ui.common.lists.adapter_delegate;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class BasicImageViewListAdapterDelegate$VH_ViewBinding implements Unbinder {
  private BasicImageViewListAdapterDelegate.VH target;

  public BasicImageViewListAdapterDelegate$VH_ViewBinding(BasicImageViewListAdapterDelegate.VH target, View source) {
    this.target = target;

    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnail'", ImageView.class);
  }

  @Override
  public void unbind() {
    BasicImageViewListAdapterDelegate.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbnail = null;
  }
}
