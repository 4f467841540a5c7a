/*
 * Slides the speedometer and radars child fragments in and out and toggles an rtml view. It reads
 * its visibility signal from a parent fragment that must implement DashboardParentListener. One
 * combined stream decides whether the components appear, from the dashboard-mode preference, the
 * parent's visibility flag and a route-state flag. That decision drives a FadeAnimator whose
 * progress is stored and applied as translation and visibility. A second stream shows the rtml
 * view when dashboard mode is on and the parent reports visible, and tapping that view calls back
 * to the parent.
 */
package com.sysator.ui.main;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.roadbook.RouteObserverState;
import com.sysator.preferences.BooleanPreference;
import com.sysator.ui.common.fragments.NFragment;
import com.sysator.ui.navigation.presenters.RadarsFragment;
import com.sysator.ui.navigation.presenters.SpeedometerFragment;
import com.sysator.util.FadeAnimator;
import com.sysator.util.ViewAnimations;
import com.sysator.rx.util.RxConverters;

import rx.Observable;

public class DashboardPresenter extends NFragment {

    private static final String TAG = "DashboardPresenter";

    @BindView(R.id.dashboard) View root;

    @BindView(R.id.dashboard_components) View dashboardComponents;
    @BindView(R.id.dashboard_rtml) View dashboardRtml;

    @BindView(R.id.speedometer_place_holder) ViewGroup speedometerPlaceholder;
    @BindView(R.id.radars_place_holder) ViewGroup radarsPlaceholder;

    /**
     * Progress last applied by applyComponentsPercentage, where 0 or less means hidden. It is
     * handed to FadeAnimator as the starting value.
     */
    float dashboardComponentsPercentage = 0f;

    private DashboardParentListener parentListener;

    public interface DashboardParentListener {

        Observable<Boolean> observeDashboardVisible();

        void onRtmlRequested();

    }

    @Override
    public final int getLayoutResId() {
        return R.layout.dashboard_widget;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the parent does not implement
        // DashboardParentListener. A null parent passes the cast but fails later, in
        // getVisibilityObservable or onRtmlClicked.
        parentListener = (DashboardParentListener) getParentFragment();

        // Added only on first creation, since after a restore the child fragment manager recreates
        // these fragments itself.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.speedometer_place_holder, new SpeedometerFragment(), "speedometer")
                    .replace(R.id.radars_place_holder ,new RadarsFragment(), "radars")
                    .commit();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // combineLatest waits for all three sources, so startWith supplies the current preference
        // value as the first state. The second distinctUntilChanged then drops a combined value
        // equal to it. Example: mode on, parent not visible and route flag false give true, and
        // the components slide in.
        Observable.combineLatest(
                getAppModel().observeRx(),
                getVisibilityObservable(),
                RxConverters.toV1Observable2(applySchedulersCompat.observeRouteStates())
                        .map(DashboardPresenter::isDashboardEnabled),
                DashboardPresenter::shouldShowRtml)
                .distinctUntilChanged()
                .compose(applySchedulersWithLifecycle())
                .startWith(getAppModel().get())
                .distinctUntilChanged()
                .subscribe(this::animateComponents);

        // startWith(false) keeps the rtml view hidden until both sources have emitted.
        Observable.combineLatest(
                getAppModel().observeRx(),
                getVisibilityObservable(),
        (active, visible) -> active && visible)
                .distinctUntilChanged()
                .compose(applySchedulersWithLifecycle())
                .startWith(false)
                .distinctUntilChanged()
                .subscribe(this::updateRtmlVisibility);
    }

    private static Boolean isDashboardEnabled(RouteObserverState state) {
        return state.gpsSignalLost;
    }

    /**
     * True only in dashboard mode, with the parent not visible and the third flag false. For
     * example, true, true, false gives false.
     */
    private static Boolean shouldShowRtml(Boolean isDashboardActive, Boolean visible, Boolean drivingMode) {
        return isDashboardActive && !visible && !drivingMode;
    }

    private void updateRtmlVisibility(Boolean visible) {
        // Visibility changes at once, so hiding does not wait for the alpha fade.
        dashboardRtml.setVisibility(visible ? View.VISIBLE : View.GONE);
        dashboardRtml.animate().alpha(visible ? 1f : 0f);
    }

    @OnClick
    void onRtmlClicked() {
        parentListener.onRtmlRequested();
    }

    private void animateComponents(boolean appear) {
        FadeAnimator.animateAlpha(appear, dashboardComponentsPercentage, this,
                this::applyComponentsPercentage);
    }

    private void applyComponentsPercentage(float percentage) {
        this.dashboardComponentsPercentage = percentage;
        // At zero or below, all three views go GONE and their translations reset to 0, so the next
        // appearance starts from the offsets computed below.
        if (percentage <= 0) {
            speedometerPlaceholder.setVisibility(View.GONE);
            speedometerPlaceholder.setTranslationX(0);
            radarsPlaceholder.setVisibility(View.GONE);
            radarsPlaceholder.setTranslationX(0);
            dashboardComponents.setVisibility(View.GONE);
        } else {
            speedometerPlaceholder.setVisibility(View.VISIBLE);
            // The start offset is twice the view width: positive on phones and negative otherwise.
            // A 200 px speedometer on a phone starts at 400 and is passed to lerp with 0 as the
            // end value.
            speedometerPlaceholder
                    .setTranslationX(ViewAnimations.lerp(((isPhone()) ? 1 : -1) * 2*speedometerPlaceholder.getWidth(),
                            0, percentage));
            radarsPlaceholder.setVisibility(View.VISIBLE);
            // The radars sign is the opposite: a 150 px placeholder starts at -300 on a phone and
            // at +300 otherwise.
            radarsPlaceholder
                    .setTranslationX(ViewAnimations.lerp(((!isPhone()) ? -1 : 1) * -2*radarsPlaceholder.getWidth(),
                            0, percentage));
            dashboardComponents.setVisibility(View.VISIBLE);
        }
    }

    private BooleanPreference getAppModel() {
        return preferenceGroups.mapViewer().dashboardMode();
    }

    private Observable<Boolean> getVisibilityObservable() {
        return parentListener.observeDashboardVisible();
    }

}
