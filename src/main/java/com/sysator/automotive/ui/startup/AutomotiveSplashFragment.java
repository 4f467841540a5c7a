/*
 * Supplies the automotive splash layout to the splash-screen behaviour inherited from
 * SplashFragment.
 */
package com.sysator.automotive.ui.startup;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.startup.SplashFragment;

public class AutomotiveSplashFragment extends SplashFragment {
    @Override
    public final int getLayoutResId() {
        return R.layout.automotive_splash_fragment;
    }
}
