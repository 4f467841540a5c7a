/*
 * Supplies layout onboard_slide_1 to the NFragment base through getLayoutResId, adding no other
 * behaviour.
 */
package com.sysator.ui.onboard;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.fragments.NFragment;

public class OnboardSlideFragment extends NFragment {
  @Override
  public final int getLayoutResId() {
    return R.layout.onboard_slide_1;
  }
}
