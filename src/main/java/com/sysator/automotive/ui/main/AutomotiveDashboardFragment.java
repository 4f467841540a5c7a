/*
 * Shows a dashboard overlay inside a parent fragment: speed-limit and radar child fragments in
 * placeholders, plus zoom and return buttons whose clicks go to the host. The host supplies a
 * visibility stream. The buttons animate with its value. The speed-limit, radar and dashboard
 * views are shown only while that value is false and the GPS signal is not reported lost. Each
 * animation reports a progress value that is stored in a @State field, so a recreated fragment
 * starts from it. The progress slides the views sideways toward an edge chosen by whether the
 * device is a phone.
 */
package com.sysator.automotive.ui.main;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.evernote.android.state.State;
import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.roadbook.RouteObserverState;
import com.sysator.util.BundleArgs;
import com.sysator.util.FadeAnimator;
import com.sysator.util.ViewAnimations;
import com.sysator.rx.util.RxConverters;
import com.sysator.ui.common.fragments.NFragment;
import com.sysator.ui.navigation.presenters.SpeedLimitFragment;

import rx.Observable;

public class AutomotiveDashboardFragment extends NFragment {

    /**
     * Progress of the buttons slide; at or below 0 the buttons are gone. The generated state saver
     * saves and restores it.
     */
    @State
    float buttonsComponentsPercentage = 0.0f;
    /**
     * Progress of the speed-limit and radars slide, used in the same way for the dashboard views.
     */
    @State
    float dashboardComponentsPercentage = 0.0f;

    @BindView(R.id.buttons_container)
    ViewGroup buttonsContainer;
    @BindView(R.id.zoom_container)
    ViewGroup zoomContainer;
    @BindView(R.id.dashboard_components)
    View dashboardComponents;

    @BindView(R.id.speed_limit_place_holder)
    View speedLimitPlaceHolder;
    @BindView(R.id.radars_place_holder)
    ViewGroup radarsPlaceholder;

    /**
     * The parent fragment, cast in onCreate; every click and the visibility stream go through it.
     */
    private DashboardHost host;
    private DashboardMode mode;

    /**
     * Builds the arguments onCreate reads; if no arguments are set, getArguments() returns null
     * and onCreate throws.
     */
    public static Bundle showDetails(final DashboardMode mode) {
        return new BundleArgs.BundleBuilder()
                .putSerializable("argMode", mode)
                .bundle;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent fragment must implement DashboardHost, otherwise this cast throws
        // ClassCastException.
        this.host = (DashboardHost) getParentFragment();
        // Child fragments are added only on first creation; after recreation the child fragment
        // manager restores them, and adding them again would duplicate them.
        if (savedInstanceState == null) {
            final androidx.fragment.app.Fragment radars = new SpeedLimitFragment();
            radars.setArguments(SpeedLimitFragment.createArguments(SpeedLimitFragment.SpeedLimitMode.AUTOMOTIVE));

            getChildFragmentManager().beginTransaction()
                    .replace(R.id.speed_limit_place_holder, radars, "SpeedLimit")
                    .replace(R.id.radars_place_holder, new AutomotiveRadarsFragment(), "radars")
                    .commit();
        }
        // A missing key leaves mode null, which places the zoom controls as in NAVIGATION mode.
        this.mode = (DashboardMode) getArguments().getSerializable("argMode");
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.automotive_dashboard_fragment;
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Adjust position depending on the mode
        final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) zoomContainer.getLayoutParams();
        // VIEWER mode centres the zoom controls horizontally; any other mode, including null,
        // anchors them to the top.
        params.gravity = (mode == DashboardMode.VIEWER ? Gravity.CENTER_HORIZONTAL : Gravity.TOP) |
                Gravity.START |
                Gravity.CENTER_VERTICAL;
        zoomContainer.setLayoutParams(params);

        // Visibility of the buttons
        getVisibilityObservable().distinctUntilChanged()
                .compose(bindToLifecycle())
                .subscribe(isInBackground ->
                        FadeAnimator.animateAlpha(isInBackground, buttonsComponentsPercentage, AutomotiveDashboardFragment.this, percentage -> AutomotiveDashboardFragment.this.applyButtonsPercentage(percentage)));

        // Visibility of the dashboard components; route states arrive on the engine's thread, so the
        // animation runs on the main thread
        Observable.combineLatest(
                getVisibilityObservable(),
                RxConverters.toObservable(applySchedulersCompat.observeRouteStates()).map(AutomotiveDashboardFragment::isWarningOn),
                (isInBackground, isGpsLost) -> areBothInactive(isInBackground, isGpsLost)
        )
                .distinctUntilChanged()
                .compose(applySchedulersWithLifecycle())
                .distinctUntilChanged()
                .subscribe(visible -> AutomotiveDashboardFragment.this.animateDashboard(visible));
    }

    /**
     * Combiner for the dashboard stream: true (show) only when host visibility is false and GPS is
     * not lost, e.g. (false, false) gives true and (true, false) gives false. It unboxes both
     * values, so a null from either stream throws.
     */
    private static Boolean areBothInactive(final Boolean isInBackground, final Boolean isGpsLost) {
        return !isInBackground && !isGpsLost;
    }

    private static Boolean isWarningOn(final RouteObserverState state) {
        return state.gpsSignalLost;
    }

    @OnClick
    void onRtmlClicked() {
        // Hides the overlay through the host; this fragment changes nothing itself, and any
        // animation follows from the host's visibility stream.
        host.setDashboardVisible(false);
    }

    @OnClick
    void onZoomIn() {
        host.zoomIn();
    }

    @OnClick
    void onZoomOut() {
        host.zoomOut();
    }

    /**
     * Animation callback for the buttons. It stores the progress first so the next animation
     * starts from it. At 0 or less the container is gone and its translation reset. Otherwise it
     * slides from a hidden offset of twice its width toward 0; e.g. width 100 gives -200 on phones
     * and +200 elsewhere.
     */
    private void applyButtonsPercentage(float percentage) {
        this.buttonsComponentsPercentage = percentage;

        if (percentage <= 0) {
            buttonsContainer.setVisibility(View.GONE);
            buttonsContainer.setTranslationX(0);
        } else {
            buttonsContainer.setVisibility(View.VISIBLE);
            // RTML view will exit/enter on the left/right side of the screen
            final float RTMLXHiddenPosition = -2 * buttonsContainer.getWidth() * (isPhone() ? 1 : -1);
            buttonsContainer.setTranslationX(ViewAnimations.lerp(RTMLXHiddenPosition, 0, percentage));
        }
    }

    /**
     * Starts the dashboard animation toward the requested state from the stored progress.
     */
    private void animateDashboard(final boolean visibility) {
        FadeAnimator.animateAlpha(visibility, dashboardComponentsPercentage, this, percentage -> this.applyDashboardPercentage(percentage));
    }

    /**
     * At 0 or less all three views are gone and both placeholders lose their translation.
     * Otherwise the speed limit slides in from the side opposite the buttons and the radars from
     * the same side, each offset by twice its own width.
     */
    private void applyDashboardPercentage(float percentage) {
        this.dashboardComponentsPercentage = percentage;

        if (percentage <= 0) {
            speedLimitPlaceHolder.setVisibility(View.GONE);
            speedLimitPlaceHolder.setTranslationX(0);
            radarsPlaceholder.setVisibility(View.GONE);
            radarsPlaceholder.setTranslationX(0);
            dashboardComponents.setVisibility(View.GONE);
        } else {
            speedLimitPlaceHolder.setVisibility(View.VISIBLE);
            // SpeedLimit view will exit/enter to the opposite side of the screen than RTML
            final float speedLimitXHiddenPosition = 2 * speedLimitPlaceHolder.getWidth() * (isPhone() ? 1 : -1);
            speedLimitPlaceHolder.setTranslationX(ViewAnimations.lerp(speedLimitXHiddenPosition, 0, percentage));

            radarsPlaceholder.setVisibility(View.VISIBLE);
            // Radars view will exit/enter to the same side of the screen as RTML
            final float radarsXHiddenPosition = -2 * radarsPlaceholder.getWidth() * (!isPhone() ? -1 : 1);
            radarsPlaceholder.setTranslationX(ViewAnimations.lerp(radarsXHiddenPosition, 0, percentage));
            dashboardComponents.setVisibility(View.VISIBLE);
        }
    }

    public interface DashboardHost {
        void zoomIn();

        void zoomOut();

        void setDashboardVisible(final boolean visible);

        Observable<Boolean> observeVisibility();
    }

    public enum DashboardMode {
        VIEWER,
        NAVIGATION
    }

    /**
     * Asks the host each time, so the two subscriptions in onViewCreated each subscribe
     * separately.
     */
    private Observable<Boolean> getVisibilityObservable() {
        return host.observeVisibility();
    }
}
