/*
 * Shows the map screen in viewer mode and acts both as host for a dashboard child fragment and as
 * view for its radars presenter. The presenter's visibility subject is the shared state: an added
 * touch listener, the compass and the dashboard's return button set it, observeVisibility passes
 * its changes to the dashboard, and the back key clears it. The zoom buttons animate the
 * presenter's display store around the screen centre. Presenter callbacks update the compass,
 * traffic button, GPS waiting view and a sliding toolbar. Fullscreen is requested in onStart only
 * while this is the top fragment, and onStop turns it off.
 */
package com.sysator.automotive.ui.main;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.kartatech.kartaauto.acr.R;
import com.sysator.automotive.ui.common.views.AutomotiveCompassButton;
import com.sysator.automotive.ui.common.views.AutomotiveFloatingSquaredButton;
import com.sysator.automotive.ui.common.views.AutomotiveToolbar;
import com.sysator.automotive.ui.main_menu.MainMenuFragment;
import com.sysator.automotive.ui.main_menu.MainMenuItem;
import com.sysator.common.services.analytics.AnalyticsKeys;
import com.sysator.common.services.camera.MapStyle;
import com.sysator.camera.CameraControl;
import com.sysator.camera.CameraAttributes;
import com.sysator.ui.gesture.TouchListener;
import com.sysator.ui.main.DefaultLicenseProvider;
import com.sysator.util.FadeAnimator;
import com.sysator.util.ViewAnimations;
import com.sysator.util.ViewUtils;
import com.sysator.ui.common.fragments.FragmentNavigator;
import com.sysator.ui.common.fragments.NFragment;
import com.sysator.ui.common.fragments.PresenterFragment;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.internal.util.ScalarSynchronousObservable;

@nucleus5.factory.RequiresPresenter(AutomotiveRadarsPresenter.class)
public class AutomotiveMapViewerFragment extends PresenterFragment<AutomotiveRadarsPresenter>
        implements AutomotiveDashboardFragment.DashboardHost, AutomotiveRadarsPresenter.RadarsView {

    public static Class<? extends NFragment> getFragmentClass() {
        return AutomotiveMapViewerFragment.class;
    }

    @BindView(R.id.toolbar)
    AutomotiveToolbar toolbar;
    @BindView(R.id.compass_mode_btn)
    AutomotiveCompassButton compassButton;
    @BindView(R.id.map_viewer_waiting_for_gps)
    View waitingForGpsView;
    @BindView(R.id.traffic_layer_btn)
    AutomotiveFloatingSquaredButton trafficLayerBtn;
    @BindView(R.id.search_box)
    TextView searchBox;

    /**
     * Toolbar slide progress; it starts at 1 rather than 0, and at or below 0 the toolbar is
     * hidden. Unlike the dashboard progress, it is not saved across recreation.
     */
    float toolbarAnimPercentage = 1.0f;

    @Override
    public final AnalyticsKeys.ViewName getScreenType() {
        return AnalyticsKeys.ViewName.MAP;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only on first creation: the child fragment manager restores the dashboard after
        // recreation, and the GPS request is not repeated then.
        if (savedInstanceState == null) {
            final FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            final AutomotiveDashboardFragment dashboard = new AutomotiveDashboardFragment();
            // VIEWER mode makes the dashboard centre its zoom controls horizontally.
            dashboard.setArguments(AutomotiveDashboardFragment.showDetails(AutomotiveDashboardFragment.DashboardMode.VIEWER));
            transaction.replace(R.id.dashboard_place_holder, dashboard, null);
            transaction.commit();

            if (!locationProvider.isGpsEnabled()) {
                getMenuResId.requestEnable(null);
            }
        }
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        toolbar.setMainMenuClickListener(this::onMainMenuClicked);
        toolbar.setTitleClickListener(this::onNavigationClicked);

        // Touch events stop with the fragment lifecycle; each one only refreshes the presenter.
        touchEvents().compose(com.trello.rxlifecycle.android.RxLifecycleAndroid.bindFragment(lifecycleSubjectHolder.lifecycleSubject)).subscribe(this::onMapTouched);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.automotive_map_viewer_fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (nFragmentManager.isTopFragment(this)) {
            getPresenter().setFullscreen(true);
        }
    }

    @Override
    public void onStop() {
        // Fullscreen is always turned off here, before the superclass stops.
        getPresenter().setFullscreen(false);
        super.onStop();
    }

    private void onMainMenuClicked(final View view) {
        openFragment(MainMenuFragment.class, MainMenuFragment.createArguments(MainMenuItem.MAP));
    }

    private void onNavigationClicked(final View view) {
        dialogController.showQuickSearch(null, true, FragmentNavigator.BackStackPolicy.ON_TOP);
    }

    /**
     * Every touch triggers a refresh; the event itself is ignored.
     */
    private void onMapTouched(final MotionEvent motionEvent) {
        getPresenter().refresh();
    }

    @Override
    public final List<TouchListener> getTouchHandlers() {
        // Copies the defaults, so adding the overlay button leaves the list from
        // createDefaultTouchHandlers unchanged.
        final List<TouchListener> buttons = new ArrayList<>(createDefaultTouchHandlers());
        // Appended after the defaults; this listener sets the presenter visibility to true.
        buttons.add(createTouchListener(this::activateMapOverlay));
        return buttons;
    }

    private void activateMapOverlay() {
        getPresenter().setVisibility(true);
    }

    @OnClick
    void onCompassClicked() {
        final AutomotiveRadarsPresenter presenter = getPresenter();
        // The order is reset, then show the overlay, then set the ZERO option, so the option is
        // set on the store after its reset.
        presenter.displayStore.reset();
        presenter.setVisibility(true);
        presenter.displayStore.setOption(CameraAttributes.ZERO, true);
    }

    @OnClick
    void onTrafficClicked() {
        getPresenter().triggerNavigationAlerts();
    }

    @OnClick
    void onWaitingForLocationClicked() {
        // The same GPS enable request that onCreate makes when GPS is off.
        getMenuResId.requestEnable(null);
    }

    @Override
    public final boolean onBackPressed() {
        final AutomotiveRadarsPresenter presenter = getPresenter();
        // While the overlay is visible, back only hides it and returns false without asking the
        // superclass; otherwise the default handling runs. If getValue() returns null, unboxing it
        // throws.
        if (presenter.visibilitySubject.getValue()) {
            presenter.setVisibility(false);
            return false;
        }
        return super.onBackPressed();
    }

    @Override
    public final void enableBackHandling() {}

    @Override
    public final Observable<MapStyle> observeMapStyle() {
        // Emits one fixed style, built from the default license state with navigation styling and
        // car POIs, and then completes.
        return ScalarSynchronousObservable.create(new MapStyle.MapStyleBuilder(DefaultLicenseProvider.createDefaultState())
                .setNavigationStyle(true)
                .setVisiblePois(MapStyle.VisiblePois.CAR)
                .build());
    }

    @Override
    public final void setPlaceholderVisible(final boolean visible) {
        // Starts the toolbar animation toward the requested state from the stored progress.
        FadeAnimator.animateAlpha(visible, toolbarAnimPercentage, this, percentage -> this.applyToolbarPercentage(percentage));
    }

    /**
     * Animation callback for the toolbar. At 0 or less the toolbar is invisible and its bottom
     * margin is minus its height, e.g. -80 for an 80 px toolbar. Otherwise it is translated by
     * scaleInt(-height, progress), and that value, clamped to no less than -height, also becomes
     * the margin.
     */
    private void applyToolbarPercentage(float percentage) {
        this.toolbarAnimPercentage = percentage;

        if (percentage <= 0) {
            this.toolbar.setVisibility(View.INVISIBLE);
            ViewUtils.setBottomMargin(toolbar, -toolbar.getHeight());
        } else {
            this.toolbar.setVisibility(View.VISIBLE);
            final float bottomY = ViewAnimations.scaleInt(-toolbar.getHeight(), percentage);
            toolbar.setTranslationY(bottomY);
            // Set the same value into the bottom margin so that the map shares its bottom with the toolbar
            ViewUtils.setBottomMargin(toolbar, Math.max(-toolbar.getHeight(), (int) bottomY));
        }
    }

    @Override
    public final Observable<Boolean> observeVisibility() {
        // distinctUntilChanged drops repeated values, so the dashboard reacts only to real
        // changes.
        return getPresenter().visibilitySubject.distinctUntilChanged();
    }

    @Override
    public final void zoomIn() {
        final AutomotiveRadarsPresenter presenter = getPresenter();
        // zoomIn and zoomOut differ only in the first argument; both animate about the current
        // screen centre with quadratic ease-out and the same last argument, then refresh the
        // presenter.
        presenter.displayStore.animateTo(0.33333334f, (float) presenter.displayStore.getScreenCenter().x, (float) presenter.displayStore.getScreenCenter().y,
                CameraControl.AnimationType.QUADRATIC_EASE_OUT, 0.5f);
        presenter.refresh();
    }

    @Override
    public final void zoomOut() {
        final AutomotiveRadarsPresenter presenter = getPresenter();
        presenter.displayStore.animateTo(3.0f, (float) presenter.displayStore.getScreenCenter().x, (float) presenter.displayStore.getScreenCenter().y,
                CameraControl.AnimationType.QUADRATIC_EASE_OUT, 0.5f);
        presenter.refresh();
    }

    @Override
    public final void setDistance(final float distance) {
        // The presenter's distance value is passed unchanged as the compass direction.
        compassButton.setDirection(distance);
    }

    @Override
    public final void setWarningVisible(final boolean visible) {
        // The tint comes from the theme attribute for the on or off state.
        trafficLayerBtn.setTint(ViewUtils.getThemeColor(getContext(), visible ? R.attr.automotive_map_traffic_icon_on_color : R.attr.automotive_map_traffic_icon_off_color));
    }

    @Override
    public final void setAlertActive(final boolean visible) {
        // Shows the waiting-for-GPS view only while the alert is active; tapping it requests GPS
        // enabling.
        waitingForGpsView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void setRadarsEnabled(final boolean enabled) {
        trafficLayerBtn.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void setDashboardVisible(boolean visible) {
        // Forwards to the presenter, as the compass and the back key also do.
        getPresenter().setVisibility(visible);
    }
}
