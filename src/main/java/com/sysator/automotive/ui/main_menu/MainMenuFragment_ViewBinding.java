/*
 * Binds MainMenuFragment's back button, ViewPager and logo, and routes taps on the back and close
 * buttons to the fragment through debounced click listeners. It keeps its own references to both
 * clickable views so unbind can detach their listeners. The close button is not stored on the
 * fragment, only here.
 */
package com.sysator.automotive.ui.main_menu;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public final class MainMenuFragment_ViewBinding implements Unbinder {
  private MainMenuFragment target;

  private View menuBackView;

  private View menuCloseView;

  public MainMenuFragment_ViewBinding(final MainMenuFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_menu_back, "field 'btnMenuBack' and method 'onBackClicked'");
    target.btnMenuBack = view;
    menuBackView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // quick double tap calls onBackClicked once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onBackClicked();
      }
    });
    target.pager = Utils.findRequiredViewAsType(source, R.id.automotive_mainmenu_slider_pager, "field 'pager'", ViewPager.class);
    target.logoImg = Utils.findRequiredViewAsType(source, R.id.logo_img, "field 'logoImg'", ImageView.class);
    // The description string names only the method, because this view is bound to no fragment
    // field.
    view = Utils.findRequiredView(source, R.id.btn_menu_close, "method 'onCloseClicked'");
    menuCloseView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  public final void unbind() {
    MainMenuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnMenuBack = null;
    target.pager = null;
    target.logoImg = null;

    // Listeners are detached because the anonymous listeners capture target, and the views would
    // otherwise keep the fragment reachable.
    menuBackView.setOnClickListener(null);
    menuBackView = null;
    menuCloseView.setOnClickListener(null);
    menuCloseView = null;
  }
}
