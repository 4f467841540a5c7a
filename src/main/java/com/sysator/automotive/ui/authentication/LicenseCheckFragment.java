/*
 * Refreshes licensing once when created and reports one LicenseResult to the latest attached view.
 * The result is OK when the refresh completes; otherwise the stored token is overwritten and the
 * result is ERROR if the device is connected or NO_NET if not. The injected fields that onCreate
 * reads must be set before it runs, or the first access throws.
 */
package com.sysator.automotive.ui.authentication;

import android.os.Bundle;

import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.licensing.LicensingApi;
import com.sysator.common.services.startup.StartupFlowController;
import com.sysator.preferences.PreferenceGroups;
import com.sysator.ui.common.fragments.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class LicenseCheckFragment extends BasePresenter<LicenseCheckFragment.LicenseResultListener> {
    @Inject
    public LicensingApi appLicensing;
    @Inject
    public NetworkMonitor connectivityService;
    @Inject
    public PreferenceGroups persistentSettings;
    @Inject
    public StartupFlowController startupFlowController;

    public interface LicenseResultListener {
        void onProgress(LicenseResult licenseResult);
    }

    public enum LicenseResult {
        OK,
        NO_NET,
        ERROR
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LicensingApi licensingApi = this.appLicensing;
        if (licensingApi == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appLicensing");
        }
        // On failure the stored licensing data is reset and the result tells whether the device is offline.
        Flowable licenseResults = licensingApi.refreshLicensing().toSingleDefault(LicenseResult.OK).onErrorReturn(new Function() {
            // Runs only when refreshLicensing fails. Returning a value replaces the error, so a
            // failure still yields a single result rather than onError.
            @Override
            public Object apply(Object error) {
                PreferenceGroups preferenceGroups = LicenseCheckFragment.this.persistentSettings;
                if (preferenceGroups == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("persistentSettings");
                }
                // Done before the connectivity check, so the token is overwritten with an empty
                // string for both ERROR and NO_NET.
                preferenceGroups.ines().token().set("");
                NetworkMonitor networkMonitor = LicenseCheckFragment.this.connectivityService;
                if (networkMonitor == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("connectivityService");
                }
                // Example: a refresh that fails while isConnected() is true gives ERROR; the same
                // failure while offline gives NO_NET.
                if (networkMonitor.isConnected()) {
                    return LicenseResult.ERROR;
                }
                return LicenseResult.NO_NET;
            }
        }).toFlowable();
        Intrinsics.checkExpressionValueIsNotNull(licenseResults, "appLicensing.updateSessi\u2026            .toFlowable()");
        // The lambda only forwards each result to onProgress. Which listener receives it, and on
        // which scheduler, is left to the BasePresenter helpers.
        subscribeWithLatestView(applySchedulersAndBind(licenseResults),
                (Function2<LicenseResultListener, LicenseResult, Unit>) (listener, state) -> {
                    listener.onProgress(state);
                    return Unit.INSTANCE;
                });
    }
}
