/*
 * Implements WdwPresenter for wrong-way-driver warnings. hide() subscribes to route states and SDK
 * warning messages, and turns each pair into a WarningType from the user's motion and the SDK
 * warning. Each change is pushed into a BehaviorProcessor that currentWarning and warningStates
 * read. A real warning then shows the dialog and plays prompts, while NO_WARNING resets speech
 * priority and the notification. Separately, showPopupIfNeeded reads session count, config and
 * dismissal preferences to open at most one feature dialog.
 */
package com.sysator.common.services.wdw

import android.app.NotificationManager
import android.content.Context
import com.sysator.common.base.optional.Optional
import com.sysator.common.services.config.ConfigService
import com.sysator.common.services.routing.AlertRepository
import com.sysator.common.services.roadbook.RouteObserverState
import com.sysator.common.services.tts.SpeechService
import com.sysator.preferences.BooleanPreference
import com.sysator.preferences.IntPreference
import com.sysator.ui.common.fragments.FragmentNavigator
import com.sysator.ui.wdw.WdwBackgroundFeatureDialogFragment
import com.sysator.ui.wdw.WdwDialogFragment
import com.sysator.ui.wdw.WdwNewFeatureDialogFragment
import com.sysator.rx.util.RxConverters
import com.sysator.utils.rx.combineLatestToPair
import com.melrinex.alerts.WarningEvent
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers

class WdwWarningManager(
        private val appContext: Context,
        private val wdwSdkService: WdwStateProvider,
        private val monitorService: AlertRepository,
        private val wdwConfig: ConfigService.WdwConfig,
        private val sessionCount: IntPreference,
        private val wdwBackgroundEnabled: BooleanPreference,
        private val wasForegroundModalDismissed: BooleanPreference,
        private val wasBackgroundModalDismissed: BooleanPreference,
        private val soundManager: SpeechService,
        private val volume: IntPreference,
        private val fragmentService: FragmentNavigator
) : WdwPresenter {

    /**
     * Starting at NO_WARNING means currentWarning returns at once before any event, and new
     * subscribers get the latest value.
     */
    private val warningProcessor = BehaviorProcessor.createDefault(WarningType.NO_WARNING)

    override fun currentWarning(): WarningType {
        val currentWarning = warningProcessor.blockingFirst()
        return currentWarning
    }

    override fun showWarning(wdwEventType: WarningType) {
        val backStackPolicy =
                if (fragmentService.currentFragment is WdwDialogFragment)
                    FragmentNavigator.BackStackPolicy.REPLACE
                else
                    FragmentNavigator.BackStackPolicy.ON_TOP

        fragmentService.performTransaction(fragmentService.showFragment(
                WdwDialogFragment::class.java,
                WdwDialogFragment.withArgs(wdwEventType),
                backStackPolicy,
                FragmentNavigator.AnimationSet()
        ))
    }

    override fun hideWarning(event: WarningType) {
        // Each type plays its prompts in order, with the beep first where there are two.
        // NO_WARNING reaches the else and throws, so callers must filter it out first, as
        // doWarning does.
        when (event) {
            WarningType.WARNING_FOR_MOVING_USER -> {
                playWdwSound("WrongWayDriverBeep")
                playWdwSound("WrongWayDriver")
            }
            WarningType.WARNING_FOR_STOPPED_USER -> {
                playWdwSound("WrongWayDriverFollowSteps")
            }
            WarningType.WARNING_FOR_OTHER_USER -> {
                playWdwSound("WrongWayDriverBeep")
                playWdwSound("WrongWayDriverNearby")
            }
            else -> throw Exception("Unexpected WDW Warning Type. The WDW warning Type was " + event.name)
        }
    }

    override fun warningStates(): Flowable<WarningType> = warningProcessor
    override fun reset() {
        // This restores speech priority from the volume preference, undoing the 100 set by
        // playWdwSound.
        soundManager.setPriority(volume.get())
        val notificationManager = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(WdwMessagingService.getNotificationId())
    }
    fun release() {  }

    override fun showPopupIfNeeded(fragmentService: FragmentNavigator): rx.Single<Boolean> {
        // Only the first enabled flag is used, and an empty stream fails the Single with
        // NoSuchElementException.
        val new = wdwSdkService.isWarningEnabled()
                .firstOrError()
                .flatMap(DialogSelector(fragmentService))

        // The Single is converted back to RxJava 1 because WdwPresenter returns rx.Single.
        return RxConverters.Conversions.toV1SingleFromSingle(new)
    }

    override fun hide() {
        val observeRouteChanges = monitorService.observeRouteStates()
                .map(MovingSpeedCheck)
                .distinctUntilChanged()

        // Nothing is emitted until both sources have produced a value. distinctUntilChanged makes
        // the dialog and prompts fire only when the derived type changes, and the subscriber runs
        // on the main thread, where the fragment transaction happens.
        combineLatestToPair(observeRouteChanges, wdwSdkService.warningMessages())
                .map(WarningTypeMapper)
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { event ->
                    warningProcessor.onNext(event)
                    // The value is published first, so currentWarning already reports the new type
                    // while the dialog opens.
                    doWarning(event)
                }
    }


    private fun doWarning(event: WarningType) {
        if(event != WarningType.NO_WARNING){
            showWarning(event)
            hideWarning(event)
        }
        else{
            reset()
        }
    }

    private fun shouldShowForegroundFeature(): Boolean {
        // With foregroundSession 3, session 2 gives false, and sessions 3 and later give true
        // until the modal is dismissed.
        return (sessionCount.get() >= wdwConfig.foregroundSession) && !wasForegroundModalDismissed.get()
    }

    private fun shouldShowBackgroundFeature(): Boolean {
        // This is true only after the foreground modal was dismissed, while background WDW is
        // still off and its own modal has not been dismissed.
        return sessionCount.get() >= wdwConfig.backgroundSession && !wdwBackgroundEnabled.get() &&
                wasForegroundModalDismissed.get() && !wasBackgroundModalDismissed.get()
    }

    // The user counts as moving from a speed of 7.5 on; an unknown speed counts as stopped
    private object MovingSpeedCheck : Function<RouteObserverState, Boolean> {
        override fun apply(state: RouteObserverState): Boolean {
            // The threshold is inclusive, so 7.5 gives true and 7.49 gives false.
            return (state.currentSpeed ?: 0f) >= 7.5f
        }
    }

    private object WarningTypeMapper : Function<Pair<Boolean, Optional<WarningEvent.WarningType>>, WarningType> {
        override fun apply(stateWarningPair: Pair<Boolean, Optional<WarningEvent.WarningType>>): WarningType {
            val isMoving = stateWarningPair.first
            // An empty Optional gives null, which matches no branch and maps to NO_WARNING.
            val event = stateWarningPair.second.component1()

            return when {
                event == WarningEvent.WarningType.IAmWWD && isMoving -> WarningType.WARNING_FOR_MOVING_USER
                event == WarningEvent.WarningType.IAmWWD && !isMoving -> WarningType.WARNING_FOR_STOPPED_USER
                // WWDInFront ignores motion, so the pair (false, WWDInFront) still gives
                // WARNING_FOR_OTHER_USER.
                event == WarningEvent.WarningType.WWDInFront -> WarningType.WARNING_FOR_OTHER_USER
                else -> WarningType.NO_WARNING
            }
        }
    }

    private inner class DialogSelector(private val fragmentService: FragmentNavigator) : Function<Any, SingleSource<Boolean>> {
        override fun apply(value: Any): SingleSource<Boolean> {
            // A value that is not a Boolean throws here, which fails the returned Single.
            val isInMapSupported = value as Boolean
            // The background check needs the foreground modal dismissed and the foreground check
            // needs it not dismissed, so at most one branch can open a dialog.
            return when {
                isInMapSupported && shouldShowForegroundFeature() ->
                    Single.just(true).observeOn(AndroidSchedulers.mainThread()).doOnSuccess {
                        fragmentService.openFragmentOnTop(WdwNewFeatureDialogFragment::class.java) }
                isInMapSupported && shouldShowBackgroundFeature() ->
                    Single.just(true).observeOn(AndroidSchedulers.mainThread()).doOnSuccess {
                        fragmentService.openFragmentOnTop(WdwBackgroundFeatureDialogFragment::class.java) }
                else -> Single.just(false)
            }
        }
    }

    private fun playWdwSound(resourceId: String) {
        // Priority is raised to 100 before every prompt, and reset() lowers it again.
        soundManager.setPriority(100)
        soundManager.speakPrompt(SpeechService.Prompt(resourceId, emptyMap()))
    }

}
