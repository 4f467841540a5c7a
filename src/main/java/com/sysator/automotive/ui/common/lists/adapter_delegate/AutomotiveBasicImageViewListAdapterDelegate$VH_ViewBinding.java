/*
 * Looks up the thumbnail image view of an image list holder by id, failing if the layout lacks it,
 * and nulls it on unbind. A second unbind throws.
 */
package com.sysator.automotive.ui.common.lists.adapter_delegate;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class AutomotiveBasicImageViewListAdapterDelegate$VH_ViewBinding implements Unbinder {
  private AutomotiveBasicImageViewListAdapterDelegate.VH target;

  public AutomotiveBasicImageViewListAdapterDelegate$VH_ViewBinding(
      AutomotiveBasicImageViewListAdapterDelegate.VH target, View source) {
    this.target = target;

    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnail'", ImageView.class);
  }

  @Override
  public void unbind() {
    AutomotiveBasicImageViewListAdapterDelegate.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbnail = null;
  }
}
