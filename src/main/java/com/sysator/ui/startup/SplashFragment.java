/*
 * Shows the start-up splash screen and closes it once rendering is ready. On first creation the
 * logo slides down and fades in while the spinner fades in slightly later. Each resume subscribes
 * to renderController's ready signal, and each true value is checked against
 * startupFlowController's shouldShowSplash flag to decide whether to dismiss. Clearing children
 * fades the spinner out.
 */
package com.sysator.ui.startup;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.analytics.AnalyticsKeys;
import com.sysator.ui.common.fragments.NFragment;
import com.sysator.util.DisplayUtils;
import com.sysator.util.ViewAnimations;
import com.sysator.rx.util.RxConverters;

import rx.android.schedulers.AndroidSchedulers;

public class SplashFragment extends NFragment {

    @BindView(R.id.logo) View logo;
    @BindView(R.id.spinner) View spinner;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Animations run only on a fresh start; on recreation from saved state the views keep
        // their layout defaults.
        if (savedInstanceState == null) {
            // Example: the logo starts 24 dp above its place at alpha 0 and settles at offset 0
            // and alpha 1 over 700 ms.
            final float translation = DisplayUtils.dpToPx(24.0f, getContext());
            logo.setTranslationY(-translation);
            logo.setAlpha(0);
            logo.animate()
                    .translationY(0)
                    .alpha(1)
                    .setDuration(700)
                    .setInterpolator(ViewAnimations.getInterpolator());

            spinner.setAlpha(0);
            // A 400 ms delay plus 300 ms duration makes the spinner finish fading in at 700 ms,
            // the same moment as the logo.
            spinner.animate()
                    .alpha(1)
                    .setDuration(300)
                    .setStartDelay(400);
        }
    }

    @Override
    public final void clearChildren() {
        super.clearChildren();
        // Skips the fade when spinner is null, as it is after the binding's unbind has cleared it.
        if (spinner != null) {
            spinner.animate()
                    .alpha(0)
                    .setDuration(200);
        }
    }

    @Override
    public final AnalyticsKeys.ViewName getStartupPolicy() {
        return AnalyticsKeys.ViewName.SPLASH;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The filter passes only true values, so onSplashChecked is never called with false.
        RxConverters.toV1Observable2(renderController.observeReady())
                .filter(show -> show)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycleTransformer())
                .subscribe(this::onSplashChecked);
    }

    /**
     * Dismisses only when StartupFlowController.shouldShowSplash is false; otherwise the splash
     * stays.
     */
    private void onSplashChecked(Boolean showSplash) {
        // The showSplash argument is unused; the decision rests only on the controller's flag.
        if (!startupFlowController.shouldShowSplash) {
            requestDismiss();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.splash_fragment;
    }

}
