/*
 * Connects the app's speech settings to the native SoundManagerJni engine, which hands text back
 * to the supplied SpeechCallback for synthesis. initialize must run first: it registers a
 * call-state listener, constructs the engine and, on success, feeds volume, locale and
 * announcement config into it. After that, engine calls go through executor, either without
 * waiting (runOnQueue) or blocking for a result (runInQueueForResult). speak combines a navigation
 * message with the current preferences and announcement mode into a navigationObserver call.
 * stopNavigationObserver sends an all-off call after a custom prompt is enqueued and after the
 * engine finishes speaking.
 */
package com.sysator.common.services.tts

import android.content.Context
import android.media.MediaPlayer
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import com.sysator.common.services.address.ImperialService
import com.sysator.common.services.address.LocaleProvider
import com.sysator.json.JsonMap
import com.sysator.libmi9.commoncode.soundplayer.SoundManagerJni
import com.sysator.preferences.BooleanPreference
import com.sysator.preferences.IntPreference
import com.sysator.route.profile.RoadbookEntry
import com.sysator.utils.rx.sendEvent
import com.sysator.utils.rx.combineLatestToPair
import com.sysator.ticketqueue.TicketLine
import com.sysator.util.MapUtils
import com.sysator.h.log.AppLogger
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers
import java.util.HashSet
import java.util.Locale

class SoundService(
        private val telephonyManager: TelephonyManager,
        private val imperialService: ImperialService,
        private val localeService: LocaleProvider,
        private val getSettingSoundMode: () -> SpeechService.AnnouncementMode,
        private val settingVolume: IntPreference,
        private val settingSoundMuted: Flowable<Boolean>,
        private val settingNavigationInstructions: BooleanPreference,
        private val settingSoundSafetyCameras: BooleanPreference,
        private val settingSoundSpeedLimit: BooleanPreference,
        private val settingTraffic: BooleanPreference,
        private val settingNavigationSpeakStreetNames: BooleanPreference,
        private val preferDestinationNames: Boolean,
        private val context: Context,
        private val extraSounds: Map<SpeechService.PromptType, Int>) : SpeechService {

    /**
     * Fixed trailing arguments shared by speak and stopNavigationObserver, so both
     * navigationObserver calls send the same values.
     */
    private val observerArgOne = 1

    private val observerArgTwo = 2

    private val observerArgThree = 3

    private val observerArgFour = 4

    private val logger = AppLogger.forClass(this).apply { enabled = false }.build()

    private val pendingPrompts = HashSet<Any>()

    private val promptFinishedSubject: PublishProcessor<Unit> = PublishProcessor.create()

    /**
     * Holds the latest announcements config; because it is a Behavior processor, a value emitted
     * before initialize still reaches the subscription made there.
     */
    private val announcementsConfigSubject: BehaviorProcessor<SpeechService.AnnouncementsConfig> = BehaviorProcessor.create()

    /**
     * Each player is built only on first access of its lazy value; a prompt type missing from
     * extraSounds falls back to resource id 0.
     */
    private val rerouteSound = lazy { MediaPlayer.create(context, extraSounds[SpeechService.PromptType.REROUTE] ?: 0) }

    private val turnSound = lazy { MediaPlayer.create(context, extraSounds[SpeechService.PromptType.TURN] ?: 0) }

    private val sttStartSound = lazy { MediaPlayer.create(context, extraSounds[SpeechService.PromptType.STT_START] ?: 0) }

    private val sttStopSound = lazy { MediaPlayer.create(context, extraSounds[SpeechService.PromptType.STT_STOP] ?: 0) }

    private val executor = TicketLine(SoundService::class.java.simpleName)

    /**
     * Calls beginInterruption when a call rings or goes off hook, and endInterruption when the
     * line returns to idle; other states are ignored.
     */
    private val phoneStateListener = object : PhoneStateListener() {
        override fun onCallStateChanged(state: Int, incomingNumber: String?) {
            when (state) {
                TelephonyManager.CALL_STATE_IDLE -> {
                    logger.debug("TelephonyManager.CALL_STATE_IDLE")
                    SoundManagerJni.endInterruption()
                }

                TelephonyManager.CALL_STATE_OFFHOOK -> {
                    logger.debug("TelephonyManager.CALL_STATE_OFFHOOK")
                    SoundManagerJni.beginInterruption()
                }

                TelephonyManager.CALL_STATE_RINGING -> {
                    logger.debug("TelephonyManager.CALL_STATE_RINGING")
                    SoundManagerJni.beginInterruption()
                }
            }
        }
    }

    private val speakListener = object : SoundManagerJni.SpeakListenerJniCallback {
        override fun onWillSpeak(instruction: String) {
            synchronized(pendingPrompts) { pendingPrompts.forEach { } }
        }

        // After each finished utterance, the observer reset goes through runOnQueue rather than
        // being called directly on the callback.
        override fun onDidSpeak() {
            synchronized(pendingPrompts) { pendingPrompts.forEach { } }
            runOnQueue {
                stopNavigationObserver()
            }
        }
    }

    override fun getVoices(): List<Voice> = runInQueueForResult(AvailableVoicesQuery)

    override fun initialize(appContext: Context,
                       instructionResourcesPath: String,
                       ttsCallbacks: SpeechService.SpeechCallback): Boolean {
        logger.debug("setup")

        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)

        // Adapts native synthesizer requests to ttsCallbacks: plain and SSML prompts both go to
        // speak with the matching TextType, and interruptions map to pause and resume.
        val success = SoundManagerJni.construct(object : SoundManagerJni.SpeechSynthesizerJniCallback {
            override fun speak(prompt: String) =
                    ttsCallbacks.speak(prompt, SoundManagerJni.SpeechSynthesizerJniCallback.TextType.TEXT)

            override fun speakSsml(prompt: String) =
                    ttsCallbacks.speak(prompt, SoundManagerJni.SpeechSynthesizerJniCallback.TextType.SSML)

            override fun stop() = ttsCallbacks.stop()

            override fun isPlaying() = ttsCallbacks.isPlaying()

            override fun setVolume(volume: Float) = ttsCallbacks.setVolume(volume)

            override fun beginInterruption() = ttsCallbacks.pause()

            override fun endInterruption() = ttsCallbacks.resume()

            override fun supportsSsml() = ttsCallbacks.isAvailable()

            override fun selectVoiceForLocale(locale: String) = true

        }, speakListener)

        // The subscriptions and native setup below happen only when construct succeeds; otherwise
        // only the phone listener has been registered.
        if (success) {
            // Once both sources have emitted, each change re-applies the volume, with muted
            // sending 0: volume 80 gives setPriority(80) when unmuted and setPriority(0) when
            // muted.
            settingVolume.observeFlowable().combineLatestToPair(settingSoundMuted)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { (volume, isSoundMuted) ->
                        setPriority(if (isSoundMuted) 0 else volume)
                    }

            // Uses Locale.toString form, for example en_US; the listener below repeats this on
            // each system locale change.
            SoundManagerJni.setLocale(Locale.getDefault().toString())
            SoundManagerJni.openInstructionsResource(instructionResourcesPath)

            localeService.addListener(object : LocaleProvider.LocaleListener {
                override fun onLocaleChanged(newSystemLocale: Locale, newResourcesLocale: String) {
                    SoundManagerJni.setLocale(newSystemLocale.toString())
                }
            })

            // distinctUntilChanged skips a config equal to the previous one, and
            // applyAnnouncementsConfig runs on the computation scheduler.
            announcementsConfigSubject
                    .distinctUntilChanged()
                    .observeOn(Schedulers.computation())
                    .subscribe(::applyAnnouncementsConfig)

        }

        return success
    }

    /**
     * Only sets volume: the value is divided by 100, so 75 becomes 0.75 and 0 becomes 0.0.
     */
    override fun setPriority(volume: Int) {
        logger.debug("setVolume $volume")
        runOnQueue { SoundManagerJni.setVolume(volume / 100f) }
    }

    override fun isSupported(voicePath: String): Boolean {
        logger.debug("openVoiceProduct $voicePath")
        // Opens the voice on the queue and blocks for the result, so the event is sent only after
        // the open has returned.
        return runInQueueForResult { SoundManagerJni.openVoice(voicePath) }.also { promptFinishedSubject.sendEvent() }
    }

    override fun pause() {
        logger.debug("closeVoiceProduct")
        // runOnQueue does not wait, so the event on the next line is sent without waiting for the
        // close to run.
        runOnQueue(CloseVoiceAction)
        promptFinishedSubject.sendEvent()
    }

    override fun isReady(): Boolean {
        logger.debug("voiceOpenHasSupportForFeet")
        return runInQueueForResult(VoiceFeetSupportAction)
    }

    override fun setLocale(locale: Locale): Boolean {
        logger.debug("openTtsVoice $locale")
        return runInQueueForResult {
            // Builds a language-country tag: Locale("en", "GB") gives "en-GB", and Locale("fr")
            // with an empty country gives just "fr".
            SoundManagerJni.openSystemVoiceWithLocale(with(locale) { if (country.isNotEmpty()) language + "-" + country else language })
        }.also {
            promptFinishedSubject.sendEvent()
        }
    }

    override fun stop() {
        logger.debug("closeTtsVoice")
        runOnQueue(CloseSystemVoiceAction)
        promptFinishedSubject.sendEvent()
    }

    @Synchronized override fun speakPrompt(prompt: SpeechService.Prompt) {
        // MUTE drops custom prompts before anything is queued; WARNINGS and ALL let them through.
        if (getSettingSoundMode() == SpeechService.AnnouncementMode.MUTE) return

        logger.debug("enqueueCustomPrompt $prompt")
        runOnQueue {
            val promptName = prompt.resourceId
            val priority = prompt.priority
            // Empty variables become null; otherwise each entry becomes a [key, value] array, so
            // {"n" to "3"} yields [["n", "3"]].
            val extraParams = prompt.variables
                    .takeIf { it.isNotEmpty() }
                    ?.entries
                    ?.map { arrayOf(it.key, it.value) }
                    ?.toTypedArray()

            SoundManagerJni.enqueueCustomPrompt(promptName, priority, extraParams)
            // Runs in the same queued block after the enqueue, so the reset follows the prompt
            // submission.
            stopNavigationObserver()
        }
    }

    @Synchronized private fun applyAnnouncementsConfig(config: SpeechService.AnnouncementsConfig) {
        runOnQueue {
            SoundManagerJni.changePromptConfig(
                    PromptConfigConverter(config.metric),
                    PromptConfigConverter(config.imperial)
            )
        }
    }

    /**
     * Sends navigationObserver with every flag false and a fixed message, clearing whatever speak
     * last passed.
     */
    @Synchronized private fun stopNavigationObserver() {
        SoundManagerJni.navigationObserver(false, false, false, false, false, false, false, "1,D,{}",
                observerArgOne, observerArgTwo, observerArgThree, observerArgFour)
    }

    @Synchronized override fun speak(message: String) {
        logger.debug("processObserverMessage $message")

        // Preferences and mode are read now on the caller's thread, so the queued call uses the
        // values from when speak was invoked.
        val isMetric = !imperialService.isImperial()
        var isNavigationInstructions = settingNavigationInstructions.get()
        var isSafetyCameras = settingSoundSafetyCameras.get()
        var isSpeedLimit = settingSoundSpeedLimit.get()
        val isSpeakStreetNames = settingNavigationSpeakStreetNames.get()
        var isTraffic = settingTraffic.get()

        val soundMode = getSettingSoundMode()

        // The mode only switches features off: MUTE clears instructions, cameras, speed limit and
        // traffic, WARNINGS clears only instructions, and ALL keeps the preferences. For example,
        // WARNINGS with every preference on sends instructions false and the other three true.
        // Street names follow their preference in every mode.
        when (soundMode) {
            SpeechService.AnnouncementMode.MUTE, SpeechService.AnnouncementMode.WARNINGS -> isNavigationInstructions = false
            SpeechService.AnnouncementMode.ALL -> { /**disregard */
            }
        }
        when (soundMode) {
            SpeechService.AnnouncementMode.MUTE -> isSafetyCameras = false
            SpeechService.AnnouncementMode.ALL, SpeechService.AnnouncementMode.WARNINGS -> { /**disregard */
            }
        }
        when (soundMode) {
            SpeechService.AnnouncementMode.MUTE -> isSpeedLimit = false
            SpeechService.AnnouncementMode.ALL, SpeechService.AnnouncementMode.WARNINGS -> { /**disregard */
            }
        }
        when (soundMode) {
            SpeechService.AnnouncementMode.MUTE -> isTraffic = false
            SpeechService.AnnouncementMode.ALL, SpeechService.AnnouncementMode.WARNINGS -> { /**disregard */
            }
        }

        runOnQueue {
            SoundManagerJni.navigationObserver(isMetric, false, isNavigationInstructions, isSafetyCameras, isSpeedLimit,
                    isSpeakStreetNames, isTraffic, message, observerArgOne, observerArgTwo, observerArgThree, observerArgFour)
        }
    }

    override fun getVoiceName(message: String): String = runInQueueForResult {
        SoundManagerJni.translateSimplifiedNotification(message)
    }

    override fun resolvePrompt(roadbookEntry: RoadbookEntry): String {
        // With preferDestinationNames, ["A1", "Main St"] becomes "A1 / Main St" and a null list
        // gives null; otherwise the single destinationStreetName is used.
        val destinationStreetName = when {
            preferDestinationNames -> roadbookEntry.destinationStreetNames?.joinToString(" / ")
            else -> roadbookEntry.destinationStreetName
        }

        // The map passes through MapUtils.removeNullValues before JsonMap serializes it into
        // message, which is then sent after a fixed prefix.
        val promptVariables = MapUtils.removeNullValues(mapOf(
                "route_instruction" to roadbookEntry.instruction.toString(),
                "towards" to roadbookEntry.towards,
                "turn_number" to roadbookEntry.turnNumber,
                "exit_number" to roadbookEntry.exitNumber,
                "distance" to roadbookEntry.distance,
                "time" to roadbookEntry.time,
                "tool" to roadbookEntry.toll,
                "motorway" to roadbookEntry.motorway,
                "ferry" to roadbookEntry.ferry,
                "destination_street_name" to destinationStreetName
        ))

        val message = StringBuilder()
        JsonMap(promptVariables).appendTo(message)

        return runInQueueForResult { SoundManagerJni.translateRoadBookEntry("0,D,$message") }
    }

    /**
     * The block is wrapped in a Completable handed to executor and subscribed, so the caller
     * returns without waiting for it to run.
     */
    private fun runOnQueue(block: () -> Unit) {
        executor.waitForTurnCompletable(Completable
                .fromCallable {
                    block()
                })
                .subscribe()
    }

    /**
     * blockingGet holds the calling thread until the queued Single finishes, and rethrows any
     * error raised inside block.
     */
    private fun <E> runInQueueForResult(block: () -> E): E {
        return executor.waitForTurn2(Single.fromCallable(block))
                .blockingGet()
    }
}
