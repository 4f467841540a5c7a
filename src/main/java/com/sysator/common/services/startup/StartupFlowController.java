/*
 * Drives the app start: first a license check, then either onboarding screens or the map viewer
 * followed by a chain of startup steps. start runs runStartFlow once, and each license result
 * leads to showOnboarding. showOnboarding opens an onboarding fragment or runs the steps, and
 * acceptLicense marks onboarding done and runs the steps. Running the steps waits until the
 * session reports ready, which the constructor's subscription tracks in the ready field. The three
 * @State flags can be saved and restored, so that a restored controller does not repeat the flow.
 */
package com.sysator.common.services.startup;

import com.evernote.android.state.State;
import com.sysator.common.intent.Checker;
import com.sysator.common.intent.Navigator;
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.engine.render.RenderController;
import com.sysator.common.services.routing.RoutingView;
import com.sysator.common.services.trafficwarning.TrafficLicenseSource;
import com.sysator.common.services.licensing.LicensingApiRx;
import com.sysator.config.ScreenConfig;
import com.sysator.preferences.PreferenceGroups;
import com.sysator.ui.common.fragments.FragmentNavigator;
import com.sysator.ui.main.MapViewerFragment;
import com.sysator.ui.onboard.OnboardMapSelectorFragment;
import com.sysator.ui.onboard.OnboardSlidesFragment;
import com.sysator.rx.util.RxConverters;

import java.util.Collections;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.internal.util.ScalarSynchronousSingle;
import rx.schedulers.Schedulers;

public class StartupFlowController {

    /**
     * Mirrors the latest session ready value, updated on the main thread. It starts false, so
     * runStartupSteps waits for the first true.
     */
    private boolean ready = false;
    public boolean mapReady = false;

    // the startup fade should be shown until a license complete sequence has been performed
    @State
    public boolean shouldShowSplash = false;
    /**
     * Set after the first runStartFlow call, so start triggers the flow only once per saved state.
     */
    @State
    public boolean startUpStarted = false;

    /**
     * True after a license result; a later start then re-enables auto download.
     */
    @State
    public boolean licenseChecked = false;

    protected final FragmentNavigator fragmentService;
    protected final RoutingView sessionService;

    private final TrackingService crashReporter;
    private final Navigator errorNavigator;
    private final LicensingApiRx licenseService;
    private final PreferenceGroups settings;
    private final RenderController sessionStore;
    private final ScreenConfig preferences;
    private final TrafficLicenseSource mapRepository;
    private final StartupHook onboardingRunner;
    private final List<Checker> startupSteps;

    public StartupFlowController(FragmentNavigator fragmentService,
                                 TrackingService crashReporter,
                                 RoutingView sessionService,
                                 Navigator errorNavigator,
                                 LicensingApiRx licenseService,
                                 PreferenceGroups settings,
                                 RenderController sessionStore,
                                 ScreenConfig preferences,
                                 TrafficLicenseSource mapRepository,
                                 StartupHook onboardingRunner,
                                 List<Checker> startupSteps) {

        this.fragmentService = fragmentService;
        this.sessionService = sessionService;
        this.crashReporter = crashReporter;
        this.errorNavigator = errorNavigator;
        this.licenseService = licenseService;
        this.settings = settings;
        this.sessionStore = sessionStore;
        this.preferences = preferences;
        this.mapRepository = mapRepository;
        this.onboardingRunner = onboardingRunner;
        this.startupSteps = startupSteps;

        // keep track of whether the session is ready
        RxConverters.toV1Observable(sessionStore.observeReady()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::setReady);
    }

    private void setReady(Boolean ready) {
        this.ready = ready;
    }

    public final void start() {
        // shouldShowSplash is raised before the flow so the splash stays until a license result or
        // a startup error clears it.
        if (!startUpStarted) {
            shouldShowSplash = true;
            runStartFlow();
            startUpStarted = true;
        }

        // Covers a controller whose license was already checked, for example after a restore,
        // where the flow does not run again.
        if (licenseChecked) {
            licenseService.setAutoDownload(true);
        }
    }

    public final void runStartFlow() {
        // A first run means the map chooser or the tutorial is configured. skipLicense is false
        // only on a first run whose onboarding is not yet done.
        boolean isFirstRun = preferences.getRouteState().isMapChooser() || preferences.getRouteState().isTutorial();
        final boolean skipLicense = !isFirstRun || settings.startup().onboardingDone().get();

        // skip the refresh if the license is already valid
        if (licenseService.isLicenseValid() && mapRepository.isPurchased() && skipLicense) {
            // Fast path: no refresh is made, and the result turns auto download on.
            onLicenseResult(true);
            return;
        }

        // no valid license, show error
        if (preferences.getSearchState().isActivationCodeEnabled() && !licenseService.isLicenseValid()) {
            // With activation codes enabled, an invalid license ends the flow here without a
            // refresh.
            errorNavigator.showLicenseError();
            return;
        }

        // Refreshes on the io scheduler, then waits for observeRestores. A refresh error is
        // ignored when the license is valid anyway. Results come back on the main thread: success
        // goes to onLicenseResult(false), and any remaining error goes to onStartupError.
        licenseService.refreshLicensing()
                .onErrorResumeNext(error -> recoverLicenseError(error))
                .flatMap((Func1<Void, rx.Single<Void>>) ignore -> loadMapData(ignore))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ignore -> skipLicense(ignore), error -> onStartupError(error));
    }

    private rx.Single<Void> recoverLicenseError(Throwable error) {
        if (licenseService.isLicenseValid()) {
            return ScalarSynchronousSingle.create((Void) null);
        }
        return rx.Single.error(error);
    }

    private rx.Single<Void> loadMapData(Void ignore) {
        return mapRepository.observeRestores();
    }

    private void skipLicense(final Void ignore) {
        onLicenseResult(false);
    }

    private void onStartupError(final Throwable error) {
        shouldShowSplash = false;
        errorNavigator.showStartupError();
    }

    /**
     * Marks the license as checked and shows the next step of the onboarding process
     */
    private void onLicenseResult(boolean isInBuilding) {
        shouldShowSplash = false;

        // The argument becomes the auto download setting: true from the fast path in runStartFlow,
        // false after a refresh.
        licenseService.setAutoDownload(isInBuilding);
        licenseChecked = true;

        showOnboarding();
    }

    public final void showOnboarding() {
        // Uses the same first-run test as runStartFlow. When both flags are set, the map chooser
        // wins over the slides.
        boolean isFirstRun = preferences.getRouteState().isMapChooser() || preferences.getRouteState().isTutorial();
        if (!isFirstRun || settings.startup().onboardingDone().get()) {
            runStartupSteps();
        } else if (preferences.getRouteState().isMapChooser()) {
            fragmentService.openFragment(OnboardMapSelectorFragment.class, null, FragmentNavigator.BackStackPolicy.DISMISS_EVERY_FRAGMENT);
        } else {
            fragmentService.openFragment(OnboardSlidesFragment.class, OnboardSlidesFragment.emptyArguments(), FragmentNavigator.BackStackPolicy.DISMISS_EVERY_FRAGMENT);
        }
    }

    // run startup steps only when the session is ready, otherwise wait until it becomes ready
    private void runStartupSteps() {
        // Not ready yet: wait for the first true from the session, then re-enter on the main
        // thread, where ready is checked again.
        if (!ready) {
            RxConverters.toV1Observable(sessionStore.observeReady())
                    .filter(StartupFlowController::identity)
                    .first()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::continueStartup);
            return;
        }

        mapReady = true;

        showMapViewer();

        sessionService.isQuickRoute();
        // Subscribed without handlers; step errors are already turned into false inside
        // chainSteps.
        chainSteps(startupSteps).subscribe();
    }

    private void continueStartup(Boolean ignore) {
        runStartupSteps();
    }

    private static Boolean identity(Boolean ready) {
        return ready;
    }

    // runs the startup steps one after another until one of them proceeds
    private rx.Single<Boolean> chainSteps(final List<Checker> startupCheckers) {
        // The recursion ends with false when no step is left, meaning no step proceeded.
        if (startupCheckers.isEmpty()) {
            return ScalarSynchronousSingle.create(Boolean.FALSE);
        }

        final Checker step = startupCheckers.get(0);
        // The rest of the list as a subList view, or an empty list after the last step.
        final List<Checker> steps = startupCheckers.size() == 1
                ? Collections.emptyList()
                : startupCheckers.subList(1, startupCheckers.size());

        // A failing step counts as false, so the chain goes on. With steps A, B, C: A gives false,
        // so B runs; B gives true, so C is reset, never asked, and the chain emits true.
        return step.showPopupIfNeeded(fragmentService)
                .onErrorReturn(StartupFlowController::falseOnError)
                .flatMap((Func1<Boolean, rx.Single<? extends Boolean>>) proceed -> runRemainingSteps(steps, proceed));
    }

    private static Boolean falseOnError(Throwable ignore) {
        return false;
    }

    /**
     * True stops the chain after calling reset on every remaining step; false recurses into the
     * rest.
     */
    private rx.Single runRemainingSteps(List<Checker> steps, Boolean proceeds) {
        if (proceeds) {
            for (final Checker startupStep : steps) {
                startupStep.reset();
            }
            return ScalarSynchronousSingle.create(Boolean.TRUE);
        } else {
            return chainSteps(steps);
        }
    }

    /**
     * Opens the map viewer with every other fragment dismissed; subclasses may override it.
     */
    protected void showMapViewer() {
        fragmentService.openFragment(MapViewerFragment.getFragmentClass(), null, FragmentNavigator.BackStackPolicy.DISMISS_EVERY_FRAGMENT);
    }

    /**
     * Stores onboarding as done, so later runStartFlow and showOnboarding calls go straight to the
     * steps, then runs the steps now.
     */
    public final void acceptLicense() {
        settings.startup().onboardingDone().set(Boolean.TRUE);
        runStartupSteps();
    }

}
