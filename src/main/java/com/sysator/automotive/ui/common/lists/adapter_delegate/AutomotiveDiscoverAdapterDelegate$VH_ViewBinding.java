/*
 * Finds the discover category row's card, image, title and subtitle views by id and stores them in
 * the view holder's fields. unbind nulls them and throws if it is called a second time.
 */
package com.sysator.automotive.ui.common.lists.adapter_delegate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class AutomotiveDiscoverAdapterDelegate$VH_ViewBinding implements Unbinder {
  private AutomotiveDiscoverAdapterDelegate.VH target;

  public AutomotiveDiscoverAdapterDelegate$VH_ViewBinding(AutomotiveDiscoverAdapterDelegate.VH target,
      View source) {
    this.target = target;

    // The card is kept as a plain View because it only receives a click listener. The other three
    // are type-checked on lookup.
    target.discoverCategoryCard = Utils.findRequiredView(source, R.id.discover_category_card, "field 'discoverCategoryCard'");
    target.image = Utils.findRequiredViewAsType(source, com.batch.android.R.id.image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, com.batch.android.R.id.title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    AutomotiveDiscoverAdapterDelegate.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.discoverCategoryCard = null;
    target.image = null;
    target.title = null;
    target.subtitle = null;
  }
}
