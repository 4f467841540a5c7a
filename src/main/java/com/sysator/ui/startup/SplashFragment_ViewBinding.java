/*
 * Connects SplashFragment's logo and spinner fields to views in its inflated layout, and
 * disconnects them again. The constructor requires both ids to be present in the source view, and
 * unbind sets both fields to null.
 */
package com.sysator.ui.startup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class SplashFragment_ViewBinding implements Unbinder {
  private SplashFragment target;

  public SplashFragment_ViewBinding(SplashFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent, naming the field in the message.
    target.logo = Utils.findRequiredView(source, R.id.logo, "field 'logo'");
    target.spinner = Utils.findRequiredView(source, R.id.spinner, "field 'spinner'");
  }

  @Override
  public void unbind() {
    SplashFragment target = this.target;
    // A second unbind call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.spinner = null;
  }
}
