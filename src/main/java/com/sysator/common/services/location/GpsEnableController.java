/*
 * Asks for location to be made usable and reports the outcome as a Boolean to an optional
 * callback. Without location permission, it requests permission through the LocationSource. With
 * permission, it connects a Play services client, checks the location settings for a high-accuracy
 * request, and shows the system resolution dialog through ActivityLauncher when the check requires
 * one. Errors anywhere in this path are reported as false.
 */
package com.sysator.common.services.location;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.sysator.app.Application;
import com.sysator.common.base.Callback;
import com.sysator.common.intent.ActivityLauncher;
import com.sysator.common.services.playservices.ConnectOnSubscribe;
import com.sysator.h.log.AppLogger;
import com.sysator.h.log.Logger2;

import rx.Observable;
import rx.Single;
import rx.Subscriber;

public final class GpsEnableController implements GpsEnableRequester {

  private static final int PRIORITY = LocationRequest.PRIORITY_HIGH_ACCURACY;

  /**
   * Receives errors from the settings check before false is delivered.
   */
  final Logger2 reporter = AppLogger.tag(this).build();
  private final LocationSource gpsSettings;
  private final ActivityLauncher dialogs;

  public GpsEnableController(final LocationSource settings, final ActivityLauncher dialogs) {
    this.gpsSettings = settings;
    this.dialogs = dialogs;
  }

  @Override
  public final void requestEnable(final Callback<Boolean> callback) {
    // Without permission, ask first. Once it is granted but location is still not usable,
    // requestEnable runs again; otherwise the callback gets whether it was granted.
    if (!gpsSettings.hasPermission()) {
      // The permission request runs on the io scheduler, and its result is handled on the main
      // thread.
      gpsSettings.requestPermission().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
          .subscribe(result -> onSettingsResult(callback, result), thr -> onSettingsError(callback, thr));
    } else { // google play services API
      final Application app = Application.getInstance();
      // The client connects on subscription, the blocking settings check runs on io, and the
      // result handling, which may launch a dialog, runs on the main thread.
      final Observable<Boolean> settingsResult = Observable.create(new ConnectOnSubscribe(app, LocationServices.API))
          .observeOn(rx.schedulers.Schedulers.io())
          .map(GpsEnableController::buildLocationRequest)
          .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
          .flatMap(this::handleSettingsResult);
      // Each emitted result is delivered, and completion delivers nothing more.
      settingsResult.subscribe(new Subscriber<Boolean>() {
        @Override
        public void onNext(final Boolean result) {
          deliver(result);
        }

        @Override
        public void onError(final Throwable e) {
          reporter.verbose(e, "showPopupToTurnGpsOn");
          deliver(false);
        }

        private void deliver(final boolean result) {
          if (callback != null) {
            callback.onCallback(result);
          }
        }

        @Override
        public void onCompleted() {
        }
      });
    }
  }

  /**
   * Example: if permission is granted but isUsable is false, requestEnable runs again and takes
   * the settings branch; if permission is denied, false is passed to the callback.
   */
  private void onSettingsResult(final Callback<Boolean> onResult, final Boolean isGranted) throws Exception {
    if (isGranted && !gpsSettings.isUsable()) {
      requestEnable(onResult);
    } else if (onResult != null) {
      onResult.onCallback(isGranted);
    }
  }

  /**
   * A failed permission request counts as not granted.
   */
  private static void onSettingsError(final Callback<Boolean> callback, final Throwable e) throws Exception {
    if (callback != null) {
      callback.onCallback(false);
    }
  }

  /**
   * await blocks until the settings check finishes, which is why it is mapped on the io scheduler.
   */
  private static LocationSettingsResult buildLocationRequest(final GoogleApiClient googleApiClient) {
    final LocationRequest locationRequest = LocationRequest.create();
    locationRequest.setPriority(PRIORITY);
    // The two interval calls of the shrunk build carry no recoverable values; the library
    // defaults apply.
    final LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
    builder.addLocationRequest(locationRequest);
    // Asks Play services to always show the resolution dialog when the check needs one.
    builder.setAlwaysShow(true);
    final LocationSettingsRequest settingsRequest = builder.build();
    return LocationServices.SettingsApi.checkLocationSettings(googleApiClient, settingsRequest).await();
  }

  /**
   * SUCCESS yields true; only RESOLUTION_REQUIRED shows the system dialog; every other status
   * code yields false.
   */
  private Observable<Boolean> handleSettingsResult(final LocationSettingsResult result) {
    switch (result.getStatus().getStatusCode()) {
      case LocationSettingsStatusCodes.SUCCESS:
        return Observable.just(true);
      case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
        // A failure while launching the dialog or getting its result becomes false rather than an
        // error.
        return dialogs.launchIntentSender(result.getStatus().getResolution().getIntentSender())
            .map(GpsEnableController::mapActivityResult).onErrorReturn(GpsEnableController::asFalse).toObservable();
      default:
        return Observable.just(false);
    }
  }

  /**
   * Only RESULT_OK (the user turned location on) counts as true; a cancel or refusal gives false.
   * asFalse turns a Throwable into false.
   */
  private static Boolean mapActivityResult(final ActivityLauncher.ActivityResult r) {
    return r.resultCode == Activity.RESULT_OK;
  }

  private static Boolean asFalse(final Throwable thr) {
    return false;
  }
}
