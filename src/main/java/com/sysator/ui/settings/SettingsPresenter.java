/*
 * Holds the state that the main settings screen reads and tells the view to refresh when that
 * state changes. onCreate wires four subscriptions. Settings changes reload voices. The selected
 * locator feeds locatorSubject, and the wrong-way provider's isUserMoving feeds wdwEnabledSubject.
 * The latest voice readiness plus both processors is delivered to the latest view as a refresh
 * call.
 */
package com.sysator.ui.settings;

import android.os.Bundle;

import com.sysator.common.services.locator.Locator;
import com.sysator.common.services.locator.LocatorService;
import com.sysator.common.services.tts.VoiceRepository;
import com.sysator.common.services.wdw.WdwStateProvider;
import com.sysator.config.AppSettings;
import com.sysator.ui.common.fragments.BasePresenter;
import com.sysator.rx.util.RxConverters;
import com.sysator.rx.util.RxUtilsKt;

import javax.inject.Inject;

import io.reactivex.processors.BehaviorProcessor;

public final class SettingsPresenter extends BasePresenter<SettingsPresenter.SettingsPresenterView> {
    @Inject
    public AppSettings userSettings;
    @Inject
    public LocatorService locatorService;
    @Inject
    public VoiceRepository voiceManager;
    @Inject
    public WdwStateProvider wdwSdkService;

    /**
     * Package-private so MainSettingsFragment can read the current values directly. locatorSubject
     * has no initial value, while wdwEnabledSubject starts at FALSE.
     */
    final BehaviorProcessor<Locator> locatorSubject;
    final BehaviorProcessor<Boolean> wdwEnabledSubject;

    public SettingsPresenter() {
        BehaviorProcessor<Locator> locatorProcessor = BehaviorProcessor.create();
        locatorSubject = locatorProcessor;
        BehaviorProcessor<Boolean> wdwProcessor = BehaviorProcessor.createDefault(Boolean.FALSE);
        wdwEnabledSubject = wdwProcessor;
    }

    @Override
    public final void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // reload voices on any settings change while the presenter is alive
        applySchedulers(userSettings.changes())
                .takeUntil(RxUtilsKt.onlyFalse(aliveSubject).firstOrError().toObservable())
                .subscribe(o -> voiceManager.reload());

        // Null locators are dropped by the converter, so locatorSubject only ever holds a selected
        // locator.
        applySchedulersAndBind(
                RxConverters.instance.toV2FlowableIgnoreNulls(locatorService.observeSelected())
        ).subscribe(selectedLocator -> locatorSubject.onNext(selectedLocator));

        applySchedulersAndBind(wdwSdkService.isUserMoving()).subscribe(isMoving -> wdwEnabledSubject.onNext(isMoving));

        // The emitted triple itself is ignored: ViewRefreshAction only calls refresh, and the
        // fragment then reads the processors' current values.
        subscribeWithLatestView(
                applySchedulersAndBind(RxUtilsKt.combineLatestToTriple(
                        RxConverters.toV2FlowableOptional(voiceManager.getReadyObservable()),

                        locatorSubject,
                        wdwEnabledSubject)),
                ViewRefreshAction.INSTANCE);
    }

    public interface SettingsPresenterView {
        void refresh();
    }
}
