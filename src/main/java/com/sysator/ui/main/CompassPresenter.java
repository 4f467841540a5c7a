/*
 * Shows a compass calibration popup while a satellite fix is missing, and hides it when a fix
 * arrives, a timeout expires or the user taps it. Each emission of the GPS-enabled stream replaces
 * the single calibration subscription: true subscribes to satellite counts and false hides the
 * popup. The counts become a distinct fix/no-fix flag. A false value shows the popup and cancels
 * the vibration ticker. A true value hides the popup and, if it had been visible, schedules the
 * ticker. Both runners post to the main looper, and onDestroyView cancels them along with the
 * subscription.
 */
package com.sysator.ui.main;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.fragments.NFragment;
import com.sysator.util.DelayedRunner;
import com.sysator.rx.util.RxConverters;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class CompassPresenter extends NFragment {


    private static final String TAG = "CompassPresenter";

    /**
     * Runs onCalibrationTimeout 20 seconds after showPopup schedules it; hidePopup and stopTimers
     * cancel it.
     */
    private final DelayedRunner calibrationTimeout;
    /**
     * Built with a 500 ms delay and scheduled only by onCompassStateChecked. It is cancelled on a
     * no-fix value or in onDestroyView, but not by stopTimers.
     */
    private final DelayedRunner vibrationTicker;

    @BindView(R.id.compass_calibration_popup) View compassCalibrationPopup;

    /**
     * Set only by a background tap and never reset here. Afterwards subscribeToCalibration returns
     * an empty subscription and the popup is not shown again.
     */
    boolean popupDismissed = false;

    Subscription calibrationSubscription = null;

    public CompassPresenter() {
        calibrationTimeout = new DelayedRunner(new Handler(Looper.getMainLooper()), 20L,
                TimeUnit.SECONDS,
                this::onCalibrationTimeout);
        vibrationTicker = new DelayedRunner(new Handler(Looper.getMainLooper()), 500L,
                TimeUnit.MILLISECONDS,
                this::vibrateOnTick);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.calibrate_compass_popup;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A true value starts watching satellites and a false value hides the popup.
        RxConverters.toV1Observable2(locationProvider.observeGpsEnabled())
                .compose(applySchedulersWithLifecycle())
                .subscribe(this::applyCalibrationState);

        RxConverters.toV1Observable2(locationProvider.observeGpsEnabled())
                .compose(applySchedulersWithLifecycle())
                .subscribe(view::setKeepScreenOn);
    }

    private void applyCalibrationState(Boolean needsCalibration) {
        // Dropping the previous subscription first keeps at most one satellite watcher alive when
        // the stream emits true again.
        cancelSubscription();
        if (needsCalibration) {
            calibrationSubscription = subscribeToCalibration();
        } else {
            hidePopup();
        }

    }

    @Override
    public void onDestroyView() {
        vibrationTicker.cancel();
        stopTimers();
        super.onDestroyView();
    }

    private void stopTimers() {
        calibrationTimeout.cancel();
        cancelSubscription();
    }

    private void cancelSubscription() {
        if (calibrationSubscription != null) {
            calibrationSubscription.unsubscribe();
            calibrationSubscription = null;
        }
    }

    private Subscription subscribeToCalibration() {
        CompositeSubscription bag = new CompositeSubscription();
        // An empty composite still gives the field something to unsubscribe later.
        if (popupDismissed) {
            return bag;
        }
        // Counts 0, 3, 5, 0 map to false, true, true, false. distinctUntilChanged drops the
        // repeated true, so each branch below reacts only to changes.
        Observable<Boolean> calibration = RxConverters
                .toV1Observable2(locationProvider.observeSatellites())
                .map(CompassPresenter::hasFix)
                .distinctUntilChanged();
        bag.add(calibration
                .filter(CompassPresenter::negate)
                .compose(applySchedulersWithLifecycle())
                .subscribe(this::showPopup));

        bag.add(calibration
                .filter(CompassPresenter::identity)
                .compose(applySchedulersWithLifecycle())
                .subscribe(this::onCompassStateChecked));

        bag.add(calibration
                .filter(CompassPresenter::invert)
                .compose(applySchedulersWithLifecycle())
                .subscribe(this::stopTickTimer));
        return bag;
    }

    private static Boolean hasFix(Integer fixAmount) {
        return fixAmount > 0;
    }

    private static Boolean negate(Boolean s) {
        return !s;
    }

    private void onCompassStateChecked(Boolean state) {
        // hidePopup returns true only when the popup was visible, so a fix vibrates once, on the
        // change from shown to hidden. Because hidePopup also unsubscribes the calibration
        // watcher, later satellite changes are ignored until the GPS stream emits again.
        if (hidePopup()) {
            vibrationTicker.schedule();
        }
    }

    private static Boolean invert(Boolean s) {
        return !s;
    }

    private void stopTickTimer(Boolean showing) {
        vibrationTicker.cancel();
    }

    private void onCalibrationTimeout() {
        // A timeout that fires while the fragment is not resumed leaves the popup as it is.
        if (isResumed()) {
            hidePopup();
        }
    }

    private void vibrateOnTick() {
        if (isResumed() && vibrator != null) {
            vibrator.vibrate(500L);
        }
    }

    private boolean hidePopup() {
        calibrationTimeout.cancel();
        stopTimers();
        if (compassCalibrationPopup.getVisibility() == View.VISIBLE) {
            compassCalibrationPopup.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    @OnClick
    void onBackgroundClicked() {
        hidePopup();
        popupDismissed = true;
    }

    private void showPopup(Boolean show) {
        // Acting only on the change from GONE to VISIBLE keeps repeated no-fix values from
        // restarting the 20-second timeout.
        if (compassCalibrationPopup.getVisibility() == View.GONE) {
            compassCalibrationPopup.setVisibility(View.VISIBLE);
            calibrationTimeout.schedule();
        }
    }

    private static Boolean identity(Boolean s) {
        return s;
    }
}
