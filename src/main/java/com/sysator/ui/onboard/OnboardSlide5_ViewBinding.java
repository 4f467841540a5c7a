/*
 * Butter Knife binding for OnboardSlide5. It assigns the slide's views and wires debounced clicks
 * on continue_btn and retry_btn to onGoToMapClicked and onRetryClicked. unbind clears the fields
 * and detaches both listeners, and it may run only once.
 */
package com.sysator.ui.onboard;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.views.RoundedProgressView;

import pl.droidsonroids.gif.GifImageView;

public class OnboardSlide5_ViewBinding implements Unbinder {
    private OnboardSlide5 target;

    /**
     * The two buttons have no field in the fragment, so this class keeps them itself in order to
     * detach their listeners in unbind.
     */
    private View goToMapView;
    private View retryView;

    public OnboardSlide5_ViewBinding(final OnboardSlide5 target, View source) {
        this.target = target;

        // findRequiredView throws for any id missing from the layout, naming the field or method
        // in the message.
        target.satellites = Utils.findRequiredView(source, R.id.satellites, "field 'satellites'");
        target.onboardingGifView = Utils.findRequiredViewAsType(source, R.id.onboarding_gif, "field 'onboardingGifView'", GifImageView.class);
        target.layoutLoading = Utils.findRequiredView(source, R.id.downloading_layout, "field 'layoutLoading'");
        target.layoutError = Utils.findRequiredView(source, R.id.error_layout, "field 'layoutError'");
        target.layoutSuccess = Utils.findRequiredView(source, R.id.success_layout, "field 'layoutSuccess'");
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", RoundedProgressView.class);
        target.mapName = Utils.findRequiredViewAsType(source, R.id.map_name, "field 'mapName'", TextView.class);
        goToMapView = Utils.findRequiredView(source, R.id.continue_btn, "method 'onGoToMapClicked'");
        // Debouncing keeps a quick double tap from calling acceptLicense twice.
        goToMapView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onGoToMapClicked();
            }
        });
        retryView = Utils.findRequiredView(source, R.id.retry_btn, "method 'onRetryClicked'");
        // A debounced listener likewise stops one quick double tap from enqueueing the offer
        // twice.
        retryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onRetryClicked();
            }
        });

    }

    @Override
    public void unbind() {
        OnboardSlide5 target = this.target;
        // A second unbind throws, because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.satellites = null;
        target.onboardingGifView = null;
        target.layoutLoading = null;
        target.layoutError = null;
        target.layoutSuccess = null;
        target.progressBar = null;
        target.mapName = null;

        goToMapView.setOnClickListener(null);
        goToMapView = null;
        retryView.setOnClickListener(null);
        retryView = null;

    }
}
