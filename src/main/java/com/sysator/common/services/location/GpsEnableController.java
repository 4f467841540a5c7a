package com.sysator.common.services.location;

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
    // requestEnable runs again; otherwise the callback gets true.
    if (!gpsSettings.hasPermission()) {
      gpsSettings.requestPermission().b(io.reactivex.schedulers.Schedulers.b()).a(io.reactivex.android.schedulers.AndroidSchedulers.a())
          .a(result -> onSettingsResult(callback, result), thr -> onSettingsError(callback, thr));
    } else { // google play services API
      final Application app = Application.getInstance();
      // The settings check runs on a background scheduler; its result is handled on a second
      // scheduler.
      final Observable<Boolean> settingsResult = Observable.a(new ConnectOnSubscribe(app, LocationServices.a))
          .a(rx.schedulers.Schedulers.c())
          .f(GpsEnableController::buildLocationRequest)
          .a(rx.android.schedulers.AndroidSchedulers.a())
          .d(this::handleSettingsResult);
      // Errors are logged and delivered as false. Completion alone calls nothing.
      Observable.a(new Subscriber<Boolean>() {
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
      }, settingsResult);
    }
  }

  /**
   * A granted permission with location still unusable loops back into requestEnable.
   */
  private void onSettingsResult(final Callback<Boolean> onResult, final Boolean isGranted) throws Exception {
    if (isGranted && !gpsSettings.isUsable()) {
      requestEnable(onResult);
    } else if (onResult != null) {
      onResult.onCallback(true);
    }
  }

  /**
   * A failed permission request reports false.
   */
  private static void onSettingsError(final Callback<Boolean> callback, final Throwable e) throws Exception {
    if (callback != null) {
      callback.onCallback(false);
    }
  }

  private static LocationSettingsResult buildLocationRequest(final GoogleApiClient googleApiClient) {
    final LocationRequest locationRequest = LocationRequest.a();
    locationRequest.a = PRIORITY;
    locationRequest.b();
    locationRequest.c();
    final LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
    builder.a.add(locationRequest);
    builder.b = true;
    final LocationSettingsRequest settingsRequest = new LocationSettingsRequest(builder.a, builder.b, builder.c, null);
    return LocationServices.d.a(googleApiClient, settingsRequest).a();
  }

  /**
   * Only RESOLUTION_REQUIRED shows the system dialog; every other status code yields false.
   */
  private Observable<Boolean> handleSettingsResult(final LocationSettingsResult result) {
    switch (result.a.g) {
      case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
        return Single.a(dialogs.launchIntentSender(result.a.i.getIntentSender())
            .c(GpsEnableController::mapActivityResult).d(GpsEnableController::asFalse));
      default:
        return Observable.just(false);
    }
  }

  /**
   * Any activity result counts as true, whatever the user chose; asFalse turns a Throwable into
   * false.
   */
  private static Boolean mapActivityResult(final ActivityLauncher.ActivityResult r) {
    return true;
  }

  private static Boolean asFalse(final Throwable thr) {
    return false;
  }
}
