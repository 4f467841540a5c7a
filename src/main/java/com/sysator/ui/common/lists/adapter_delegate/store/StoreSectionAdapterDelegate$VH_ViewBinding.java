/*
 * Finds the section header's views and stores them on the target holder: three as plain Views, and
 * the title, view-all link and header container by type. A missing id or a wrong view type fails
 * at once. unbind sets all six fields to null and may be called only once.
 */
package com.sysator.ui.common.lists.adapter_delegate.store;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class StoreSectionAdapterDelegate$VH_ViewBinding implements Unbinder {
  private StoreSectionAdapterDelegate.VH target;

  public StoreSectionAdapterDelegate$VH_ViewBinding(StoreSectionAdapterDelegate.VH target,
      View source) {
    this.target = target;

    target.namedCategory = Utils.findRequiredView(source, R.id.named_category, "field 'namedCategory'");
    target.namedCategoryTopMargin = Utils.findRequiredView(source, R.id.named_category_top_space, "field 'namedCategoryTopMargin'");
    target.emptyNameCategory = Utils.findRequiredView(source, R.id.empty_name_category, "field 'emptyNameCategory'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
    target.viewAll = Utils.findRequiredViewAsType(source, R.id.view_all, "field 'viewAll'", TextView.class);
    // The delegate sets its click listener on this container.
    target.header = Utils.findRequiredViewAsType(source, R.id.row_header, "field 'header'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    StoreSectionAdapterDelegate.VH target = this.target;
    // Clearing the target before the fields means a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.namedCategory = null;
    target.namedCategoryTopMargin = null;
    target.emptyNameCategory = null;
    target.title = null;
    target.viewAll = null;
    target.header = null;
  }
}
