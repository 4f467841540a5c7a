/*
 * Finds the toolbar's child views in a source view and assigns them to the AutomotiveToolbar's
 * fields. It also wires two debounced click handlers: the title container calls onTitleClicked and
 * the main menu clicker calls onMainMenuClicked. The binder keeps both clicked views so that
 * unbind can detach their listeners. unbind nulls every field it set and may run only once.
 */
package com.sysator.automotive.ui.common.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class AutomotiveToolbar_ViewBinding implements Unbinder {
  private AutomotiveToolbar target;

  private View titleContainerView;

  private View mainMenuClickerView;

  public AutomotiveToolbar_ViewBinding(final AutomotiveToolbar target, View source) {
    this.target = target;

    View view;
    target.mainMenuIcon = Utils.findRequiredViewAsType(source, R.id.main_menu_image, "field 'mainMenuIcon'", AutomotiveToolbarIcon.class);
    // The title container is both a field and a click target. It is found once as a plain View,
    // cast to ViewGroup for the field, and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.title_container, "field 'titleContainer' and method 'onTitleClicked'");
    target.titleContainer = Utils.castView(view, R.id.title_container, "field 'titleContainer'", ViewGroup.class);
    titleContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public final void doClick(View p0) {
        target.onTitleClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, com.batch.android.R.id.title, "field 'title'", TextView.class);
    target.customTitleContainer = Utils.findRequiredViewAsType(source, R.id.custom_title_container, "field 'customTitleContainer'", ViewGroup.class);
    target.searchBox = Utils.findRequiredViewAsType(source, R.id.search_box, "field 'searchBox'", EditText.class);
    target.customButtons = Utils.findRequiredViewAsType(source, R.id.custom_buttons, "field 'customButtons'", ViewGroup.class);
    // The menu clicker only gets a click handler and no field, but the lookup still fails if the
    // id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.main_menu_clicker, "method 'onMainMenuClicked'");
    mainMenuClickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public final void doClick(View p0) {
        target.onMainMenuClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The target reference serves as the bound flag, so a repeated unbind throws instead of
    // running twice.
    AutomotiveToolbar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainMenuIcon = null;
    target.titleContainer = null;
    target.title = null;
    target.customTitleContainer = null;
    target.searchBox = null;
    target.customButtons = null;

    // Removing the listeners stops these views from holding handlers that capture the target.
    titleContainerView.setOnClickListener(null);
    titleContainerView = null;
    mainMenuClickerView.setOnClickListener(null);
    mainMenuClickerView = null;
  }
}
