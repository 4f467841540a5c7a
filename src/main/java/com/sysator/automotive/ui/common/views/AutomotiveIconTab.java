/*
 * Shows a tab icon with a badge, using its own layout, and hides the warning icon while the tab is
 * selected and shows it again when the tab is not.
 */
package com.sysator.automotive.ui.common.views;

import android.content.Context;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.views.TabIconWithBadge;

public final class AutomotiveIconTab extends TabIconWithBadge {

  public AutomotiveIconTab(Context context) {
    super(context);
  }

  @Override
  public final void setSelected(boolean selected) {
    super.setSelected(selected);
    warningIcon.setAlpha(selected ? 0f : 1f);
  }

  @Override
  public final int getLayout() {
    return R.layout.automotive_icon_tab;
  }
}
