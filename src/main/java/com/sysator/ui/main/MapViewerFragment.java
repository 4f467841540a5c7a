/*
 * Map screen view driven by MapViewerPresenter. It adds the dashboard, compass, WdwButtonFragment
 * and sound-control child fragments, and forwards taps and map touches to the presenter. It
 * implements the MapViewerView callbacks the presenter uses to tint, show, hide and animate
 * buttons, the glow and the toolbar. It is also the dashboard's DashboardParentListener: it
 * exposes the presenter's trafficLayerSubject as the visibility signal and sets it false when the
 * dashboard asks. Traffic is enabled in onStart when nFragmentManager contains this fragment, and
 * disabled in every onStop.
 */
package com.sysator.ui.main;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Interpolator;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.kartatech.kartaauto.acr.R;
import com.sysator.app.Application;
import com.sysator.common.services.advertisement.NBanner;
import com.sysator.common.services.analytics.AnalyticsKeys;
import com.sysator.common.services.camera.MapStyle;
import com.sysator.common.services.trafficwarning.TrafficLayer;
import com.sysator.common.services.store.model.Offer;
import com.sysator.camera.CameraAttributes;
import com.sysator.libmi9.liblicensing.objects.ProductOffer;
import com.sysator.preferences.PreferenceGroups;
import com.sysator.ui.common.fragments.FragmentNavigator;
import com.sysator.ui.common.fragments.NFragment;
import com.sysator.ui.common.fragments.PresenterFragment;
import com.sysator.ui.common.views.CompassButton;
import com.sysator.ui.common.views.FloatingSquaredButton;
import com.sysator.ui.gesture.TouchListener;
import com.sysator.ui.navigation.SoundControlFragment;
import com.sysator.ui.store.StoreOfferDetailsFragment;
import com.sysator.ui.wdw.WdwButtonFragment;
import com.sysator.util.FadeAnimator;
import com.sysator.util.ViewAnimations;
import com.sysator.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

@nucleus5.factory.RequiresPresenter(MapViewerPresenter.class)
public class MapViewerFragment extends PresenterFragment<MapViewerPresenter>
                                                                implements DashboardPresenter.DashboardParentListener,
        MapViewerPresenter.MapViewerView {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.toolbar_layout) View toolbarLayout;

    @BindView(R.id.nbanner) NBanner nBanner;

    @BindView(R.id.map_viewer_waiting_for_gps) View waitingForGpsView;
    @BindView(R.id.rtml) FloatingSquaredButton rtmlButton;
    @BindView(R.id.compass_mode_btn) CompassButton compassButton;

    @BindView(R.id.updates_notification) View updatesNotification;

    @BindView(R.id.dashboard_btn) FloatingSquaredButton dashboardBtn;
    @BindView(R.id.traffic_layer_btn) FloatingSquaredButton trafficLayerBtn;

    @BindView(R.id.rtml_container) View rtmlContainer;
    @BindView(R.id.traffic_layer_btn_container) View trafficLayerBtnContainer;

    @BindView(R.id.traffic_glow) View trafficGlow;

    /**
     * Last toolbar progress applied by applyToolbarPercentage. It starts at 1 and is handed to
     * FadeAnimator as the starting value.
     */
    float toolbarAnimPercentage = 1f;

    public static Class<? extends NFragment> getFragmentClass() {
        return MapViewerFragment.class;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.map_viewer_fragment;
    }

    @Override
    public final AnalyticsKeys.ViewName getStartupPolicy() {
        return AnalyticsKeys.ViewName.MAP;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dashboard, compass and WDW fragments are added only on first creation. The
        // sound-control fragment is replaced every time, so it lands in the container for the
        // current orientation.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (savedInstanceState == null) {
            transaction.replace(R.id.dashboard_place_holder, new DashboardPresenter(), "Dashboard");
            transaction.replace(R.id.compass_place_holder, new CompassPresenter(), "Compass");
            transaction.replace(R.id.wdw_container_map_viewer, new WdwButtonFragment(), null);
        }
        transaction.replace((isLandscape()) ? R.id.sound_control_container_landscape : R.id.sound_control_container_portrait, new SoundControlFragment(), "SoundControl");
        transaction.commit();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        nBanner.setContainer(this);
        // Every map touch pushes a null onto the presenter's locationCheckSubject, and
        // bindToLifecycle ends the subscription with the fragment.
        touchEvents()
                .compose(bindToLifecycle())
                .subscribe(this::onMapTouched);
        // A non-empty updates list shows the notification and an empty one hides it.
        storeService.observeUpdates()
                .map(MapViewerFragment::isNotEmpty)
                .compose(applySchedulersWithLifecycle())
                .subscribe(this::showUpdatesNotification);

    }

    private void onMapTouched(MotionEvent motionEvent) {
        getPresenter().locationCheckSubject.onNext((Void) null);
    }

    private static Boolean isNotEmpty(List list) {
        return !list.isEmpty();
    }

    private void showUpdatesNotification(Boolean updatesVisible) {
        updatesNotification.setVisibility((updatesVisible) ? View.VISIBLE : View.GONE);
    }

    @Override
    public final List<TouchListener> getTouchHandlers() {
        // The defaults are copied into a new ArrayList before the menu listener is appended, so
        // the list from createDefaultTouchHandlers is not modified.
        List<TouchListener> listeners = new ArrayList<>(createDefaultTouchHandlers());
        listeners.add(createTouchListener(this::openMenu));
        return listeners;
    }

    private void openMenu() {
        final MapViewerPresenter presenter = getPresenter();
        // With the compass-state flag set, the touch turns the traffic warning on; otherwise
        // UNLOCKED is passed to unwrapValue.
        if (presenter.observeCompassState().get()) {
            presenter.setTrafficWarningShown(true);
        } else {
            presenter.unwrapValue(PreferenceGroups.MapLockSettings.MapLockMode.UNLOCKED);
        }
    }

    @Override
    public void setCompassButtonVisible(boolean visible) {
        // Clearing the running animation first stops repeated calls from stacking pulses, and
        // leaves a hidden glow with no animation.
        trafficGlow.clearAnimation();
        trafficGlow.setAnimation(null);
        trafficGlow.setVisibility(visible ? View.VISIBLE : View.GONE);

        Application.refresh();

        if (visible) {

            // Each 2500 ms cycle maps time through sineInterpolate, so alpha rises from 0 to 1 and
            // back again, repeating until the next call clears it.
            AlphaAnimation glowAnimation = new AlphaAnimation(0.f, 1f);
            glowAnimation.setRepeatCount(Animation.INFINITE);
            glowAnimation.setDuration(2500);
            final Interpolator baseInterpolator = new Interpolator() {
                @Override
                public float getInterpolation(float t) {
                    return sineInterpolate(t);
                }
            };
            glowAnimation.setInterpolator(baseInterpolator);
            trafficGlow.startAnimation(glowAnimation);
        }
    }

    // Sine pulse between 0 and 1, starting and ending at 0
    private static float sineInterpolate(float t) {
        // The 0.75 phase starts the sine at its minimum: t=0 gives 0, t=0.25 gives 0.5, t=0.5
        // gives 1 and t=1 gives 0 again.
        float sine = (float) ((Math.sin(2 * Math.PI * (t + 0.75f)) + 1.0) * 0.5);
        return sine;
    }

    @Override
    public void setRtmlVisible(boolean visible) {
        trafficLayerBtnContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Enabling is skipped when nFragmentManager does not hold this fragment, while onStop
        // disables traffic in every case.
        if (nFragmentManager.containsFragment(this)) {
            getPresenter().setTrafficEnabled(true);
        }
    }

    @Override
    public void onStop() {
        getPresenter().setTrafficEnabled(false);
        super.onStop();
    }

    @Override
    protected final void enableBackHandling() {
        setupToolbarNavigation(this, toolbar, R.attr.quick_search_icon_color);
    }

    @OnClick
    void onToolbarClicked() {
        dialogController.showQuickSearch(null, true, FragmentNavigator.BackStackPolicy.ON_TOP);
    }

    @OnClick
    void onCompassClicked() {
        final MapViewerPresenter presenter = getPresenter();

        // The click is tracked before any branch, and the camera option is set at the end
        // whichever branch ran.
        presenter.dataService.trackCompassClicked();

        // With compass state on, the traffic warning is shown. Otherwise a LOCKED_WITH_COMPASS
        // lock drops back to LOCKED, and any other mode is left unchanged.
        if (presenter.observeCompassState().get()) {
            presenter.setTrafficWarningShown(true);
        } else if (presenter.observeLockState().get()
                == PreferenceGroups.MapLockSettings.MapLockMode.LOCKED_WITH_COMPASS) {
            presenter.unwrapValue(PreferenceGroups.MapLockSettings.MapLockMode.LOCKED);
        }
        presenter.mapModeStore.setOption(CameraAttributes.ZERO, true);
    }

    @OnClick
    void onTrafficClicked() {
        getPresenter().subscribeOffers();
    }

    @Override
    public final void showTrafficOffer(TrafficLayer.TrafficLicenseStatus license, ProductOffer offer) {
        // NOT_INSTALLED always opens the store details: with traffic arguments when there is no
        // offer, and with the offer's details otherwise. INFO, LAST_WEEK and EXPIRED open the
        // warning dialog only when an offer exists. Other statuses do nothing.
        switch (license) {
            case NOT_INSTALLED:
                if (offer == null) {
                    nFragmentManager.openFragment(
                            StoreOfferDetailsFragment.class,
                            StoreOfferDetailsFragment.createArgsWithTraffic(),
                            FragmentNavigator.BackStackPolicy.ON_TOP
                    );
                } else {
                    nFragmentManager.openFragment(
                            StoreOfferDetailsFragment.class,
                            StoreOfferDetailsFragment.createArgsForOffer(new Offer(offer)),
                            FragmentNavigator.BackStackPolicy.ON_TOP
                    );
                }
                break;
            case INFO:
            case LAST_WEEK:
            case EXPIRED:
                if (offer != null) {
                    openFragmentIfAllowed(TrafficWarningDialogFragment.class,
                            TrafficWarningDialogFragment.newInstance(license, offer));
                }
        }
    }

    @OnClick
    void onWaitingForLocationClicked() {
        getMenuResId.requestEnable(null);
    }

    @OnClick
    void onDashboardClicked() {
        final MapViewerPresenter presenter = getPresenter();
        // Three cases. Compass state on requests a traffic reset. A usable location setting turns
        // compass state on and locks the map. Otherwise updateCompassFlow is called with LOCKED
        // and true.
        if (presenter.observeCompassState().get()) {
            presenter.requestTrafficReset();
        } else if (presenter.locationSettings.isUsable()) {
            presenter.observeCompassState().set(Boolean.TRUE);
            presenter.unwrapValue(PreferenceGroups.MapLockSettings.MapLockMode.LOCKED);
        } else {
            presenter.updateCompassFlow(PreferenceGroups.MapLockSettings.MapLockMode.LOCKED, true);
        }
    }


    @OnClick
    void onRtmlClicked() {
        getPresenter().updateLockState();
    }

    @Override
    public final boolean onBackPressed() {
        final MapViewerPresenter presenter = getPresenter();
        boolean handled = false;
        // When the subject holds true, it is set back through setTrafficWarningShown(false) and
        // false is returned without calling super. Otherwise the base class decides.
        if (presenter.trafficLayerSubject.getValue()) {
            presenter.setTrafficWarningShown(false);
            handled = true;
        }
        return handled ? false : super.onBackPressed();
    }

    @Override
    public final Observable<Boolean> observeDashboardVisible() {
        // DashboardPresenter reads this subject as its parent-visibility flag, and onRtmlRequested
        // below sets it false.
        return getPresenter().trafficLayerSubject.asObservable();
    }

    @Override
    public final void onRtmlRequested() {
        getPresenter().setTrafficWarningShown(false);
    }

    @Override
    public void setTrafficLayerOn(final boolean active) {
        // The button is not clickable while the layer is active. The fade runs only when the
        // fragment is resumed; otherwise the end state is applied directly.
        rtmlButton.setClickable(!active);
        animateRtmlContainer(active, isResumed());
    }

    private void animateRtmlContainer(final boolean active, final boolean animation) {
        // Returns early when there is no view, since rtmlContainer belongs to that view.
        if (getView() == null) {
            return;
        }
        if (animation) {
            rtmlContainer.animate()
                    .alpha(active ? 0.0f : 1.0f)
                    .setListener(new ViewAnimations.SimpleAnimatorListener() {
                        @Override
                        public final void onFinished(boolean completed) {
                            // After a completed fade, the method calls itself without animation to
                            // set the final visibility and restore alpha to 1. A hidden container
                            // therefore ends GONE at full alpha, ready for the next fade-in. A
                            // cancelled fade leaves visibility unchanged.
                            if (completed) {
                                animateRtmlContainer(active, false);
                            }
                        }
                    });
        } else {
            rtmlContainer.setVisibility(active ? View.GONE : View.VISIBLE);
            rtmlContainer.setAlpha(1.0f);
        }
    }

    @Override
    public void setTrafficButtonVisible(boolean visible) {
        FadeAnimator.animateAlpha(visible, toolbarAnimPercentage, this,
                this::applyToolbarPercentage);
    }

    private void applyToolbarPercentage(float percentage) {
        toolbarAnimPercentage = percentage;
        // At zero, the toolbar turns INVISIBLE and its bottom margin becomes minus the toolbar
        // height.
        if (percentage <= 0) {
            toolbarLayout.setVisibility(View.INVISIBLE);
            ViewUtils.setBottomMargin(toolbarLayout, -toolbar.getHeight());
        } else {
            toolbarLayout.setVisibility(View.VISIBLE);
            // The translation scales the negative layout height by percentage, and the margin
            // follows it but is clamped at minus the toolbar height. With a 56 px toolbar and y =
            // -80, the margin is -56.
            final float y = ViewAnimations.scaleInt(-toolbarLayout.getHeight(), percentage);
            toolbarLayout.setTranslationY(y);
            ViewUtils.setBottomMargin(toolbarLayout, Math.max(-toolbar.getHeight(),
                    (int) y));
        }

    }

    @Override
    public void setCompassRotation(float angleDeg) {
        compassButton.setDirection(angleDeg);
    }

    @Override
    public void setDashboardVisible(boolean fadeIn) {
        // Only alpha changes, so the compass button stays in the layout even when faded out.
        compassButton.animate().alpha(fadeIn ? 1.0f : 0.0f);
    }

    @Override
    public final void setTrafficGlowVisible(boolean visible) {
        // Exactly one of the waiting-for-GPS view and the rtml button is visible at a time.
        waitingForGpsView.setVisibility(visible ? View.VISIBLE : View.GONE);
        rtmlButton.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onProgress(PreferenceGroups.MapLockSettings.MapLockMode mode) {
        int attrRes;
        // Both locked modes use the tracked colour, and UNLOCKED or any other mode uses the
        // untracked one. Only LOCKED_WITH_COMPASS switches the icon to the compass.
        switch (mode) {
            case LOCKED:
            case LOCKED_WITH_COMPASS:
                attrRes = R.attr.my_location_icon_tracked_color;
                break;
            case UNLOCKED:
            default:
                attrRes = R.attr.my_location_icon_untracked_color;
        }
        rtmlButton.setTint(ViewUtils.getThemeColor(getContext(), attrRes));
        final int iconRes = (mode == PreferenceGroups.MapLockSettings.MapLockMode.LOCKED_WITH_COMPASS)
                ? R.drawable.ic_compass_mode : R.drawable.ic_my_location;
        rtmlButton.setIcon(iconRes);
    }

    @Override
    public void setUpdatesVisible(final boolean active) {
        trafficLayerBtn.setTint(ViewUtils.getThemeColor(getContext(), active ?
                R.attr.traffic_icon_enabled_color : R.attr.traffic_icon_disabled_color));
    }

    @Override
    public void setWaitingForGpsVisible(final boolean visible) {
        dashboardBtn.setTint(ViewUtils.getThemeColor(getContext(), visible ?
                R.attr.dashboard_icon_enabled_color : R.attr.dashboard_icon_disabled_color));
    }

    @Override
    public final Observable<MapStyle> observeMapStyle() {
        return getPresenter().observeMapLicense();
    }



}
