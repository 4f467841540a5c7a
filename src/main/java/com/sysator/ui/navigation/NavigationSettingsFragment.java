/*
 * Presenter that, once created, feeds two settings streams to whichever view is attached. The
 * first is a boolean for the view's warning control. It joins the enabled setting with the warning
 * state, passing through NoWarningMapper and CombinedWarningMapper before WarningSetter delivers
 * it. The second is the current voice sound mode, which VoiceSoundSetter passes to onProgress.
 */
package com.sysator.ui.navigation;

import android.os.Bundle;

import com.sysator.common.services.wdw.WdwPresenter;
import com.sysator.config.AppSettings;
import com.sysator.preferences.PreferenceGroups;
import com.sysator.ui.common.fragments.BasePresenter;
import com.sysator.rx.util.RxUtilsKt;

import io.reactivex.Flowable;

import javax.inject.Inject;

public final class NavigationSettingsFragment
    extends BasePresenter<NavigationSettingsFragment.NavigationSettingsView> {

    /**
     * These fields are filled by NavigationSettingsFragmentMembersInjector and must be set before
     * onCreate, which reads userSettings and wdwPresentationService.
     */
    @Inject
    public AppSettings userSettings;
    @Inject
    public PreferenceGroups persistentSettings;
    @Inject
    public WdwPresenter wdwPresentationService;

    public interface NavigationSettingsView {
        void setWdwWarningEnabled(boolean enabled);
        void onProgress(AppSettings.VoiceSettings.VoiceSoundMode voiceSoundMode);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        Flowable<Boolean> wdwEnabled = userSettings.wdw().wdwEnabled().observeFlowable();

        Flowable wdwNoWarnings = wdwPresentationService.warningStates()
                .map(NoWarningMapper.INSTANCE);

        // distinctUntilChanged drops repeats, so two identical combined flags in a row reach the
        // view only once.
        subscribeWithLatestView(
                applySchedulersAndBind(RxUtilsKt.combineLatestToPair(wdwEnabled, wdwNoWarnings)
                        .map(CombinedWarningMapper.INSTANCE)
                        .distinctUntilChanged()
                ),
                WarningSetter.INSTANCE);

        // The sound-mode observable becomes a Flowable that keeps the latest value under
        // backpressure and is then deduplicated. It is subscribed through subscribeOneShot rather
        // than subscribeWithLatestView.
        subscribeOneShot(
                applySchedulersAndBind(userSettings.voice().soundMode()
                        .observe().toFlowable(io.reactivex.BackpressureStrategy.LATEST).distinctUntilChanged()),
                VoiceSoundSetter.INSTANCE);
    }
}
