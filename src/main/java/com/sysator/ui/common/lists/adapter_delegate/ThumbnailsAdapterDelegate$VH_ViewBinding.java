/*
 * Wires the views of a ThumbnailsAdapterDelegate.VH holder to its fields and later clears them.
 * The constructor looks up each required view by id in the row and stores it on the target. unbind
 * nulls those fields and forgets the target, so it can succeed only once.
 */
package com.sysator.ui.common.lists.adapter_delegate;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.batch.android.R;

public class ThumbnailsAdapterDelegate$VH_ViewBinding implements Unbinder {
  private ThumbnailsAdapterDelegate.VH target;

  public ThumbnailsAdapterDelegate$VH_ViewBinding(ThumbnailsAdapterDelegate.VH target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not of the given class, and
    // the quoted field name appears in that error message.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, com.kartatech.kartaauto.acr.R.id.title_text, "field 'title'", TextView.class);
    target.other = Utils.findRequiredViewAsType(source, com.kartatech.kartaauto.acr.R.id.other_text, "field 'other'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, com.kartatech.kartaauto.acr.R.id.content_container, "field 'content'", RecyclerView.class);
    target.header = Utils.findRequiredViewAsType(source, com.kartatech.kartaauto.acr.R.id.row_header, "field 'header'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ThumbnailsAdapterDelegate.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
    target.other = null;
    target.content = null;
    target.header = null;
  }
}
