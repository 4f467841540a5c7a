/*
 * Connects the toolbar, webView and spinner fields of AutomotiveWebViewFragment to the views with
 * those IDs under the given root, and sets the fields back to null on unbind.
 */
package com.sysator.automotive.ui.settings;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;
import com.sysator.automotive.ui.common.views.AutomotiveToolbar;
import com.sysator.ui.common.views.NSpinner;

public class AutomotiveWebViewFragment_ViewBinding implements Unbinder {
  private AutomotiveWebViewFragment target;

  public AutomotiveWebViewFragment_ViewBinding(AutomotiveWebViewFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing ID or a wrong view type fails with an error naming the
    // field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutomotiveToolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", NSpinner.class);
  }

  @Override
  public void unbind() {
    AutomotiveWebViewFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.webView = null;
    target.spinner = null;
  }
}
