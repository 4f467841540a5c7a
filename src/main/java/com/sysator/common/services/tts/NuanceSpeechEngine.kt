/*
 * Adapts a Vocalizer speech engine to the TtsBackend interface and reads its voice data directly
 * from byte ranges inside an EPA archive. selectVoice2 has to run first, because until it does
 * engine is null, so speak returns false and setVolume and stop do nothing. Each time selectVoice2
 * builds an engine, it first installs an EpaAssetManager as the global external asset manager.
 * Engine calls go to the main thread through runOnUiThreadBlocking, and the engine listener feeds
 * the speaking processor, which backs isPlaying and drives audio focus.
 */
package com.sysator.common.services.tts

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.os.ConditionVariable
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import com.sysator.app.appContext
import com.sysator.common.base.Callback
import com.sysator.common.services.assets.AssetSource
import com.sysator.common.services.epa.EpaService
import com.sysator.common.services.epa.EpaService.EpaContent
import com.sysator.h.log.AppLogger
import com.sysator.h.log.Logger2
import com.sysator.libmi9.commoncode.soundplayer.SoundManagerJni.SpeechSynthesizerJniCallback.TextType
import com.sysator.rx.util.RxConverters
import com.ixnotec.android.vocalizer.VocalizerEngine
import com.ixnotec.android.vocalizer.VocalizerEngineListener
import com.ixnotec.android.vocalizer.externalassets.ExternalAssetManager
import com.ixnotec.android.vocalizer.externalassets.ExternalAssetManagerFactory
import io.reactivex.processors.BehaviorProcessor
import java.io.File
import java.io.InputStream
import java.util.UUID

class NuanceSpeechEngine(
        private val epaService: EpaService,
        private val ndriveAssetManager: AssetSource,
        private val audioFocusHelper: AudioFocusHelper
) : TtsBackend {

    private val logger: Logger2 = AppLogger.forTag("NuanceEmbedded").build()

    private val isAvailable = true

    override fun isAvailable() = isAvailable

    private var engine: VocalizerEngine? = null
    /**
     * Starts at false, so the value!! in isPlaying has a value even before any engine exists.
     */
    private val speaking = BehaviorProcessor.createDefault<Boolean>(false)
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Entry names ending in .hdr or .dat are listed as .jet or .xmf instead, so "voice.dat"
     * becomes "voice.xmf" with the same offset and size.
     */
    private val assetReplacements = mapOf(
            ".hdr" to ".jet",
            ".dat" to ".xmf"
    )

    override fun initialize(appContext: Context, ttsCallback: Callback<Unit>) {
        logger.debug("setup")
        ttsCallback.onCallback(Unit)
        // This subscription only logs, and distinctUntilChanged drops repeated values from
        // consecutive speech elements.
        RxConverters.Conversions.toV1Observable3(speaking.distinctUntilChanged()).subscribe { logger.debug("isPlaying $it") }
    }


    /**
     * Scales the volume to a percentage, so 0.75f gives 75; toInt truncates, so 0.999f gives 99.
     */
    override fun setVolume(volume: Float): Unit = runOnUiThreadBlocking { engine?.setSpeechVolume((volume * 100).toInt()) }

    /**
     * Returns true once the prompt is passed to the engine, or false when no voice has been
     * selected yet.
     */
    override fun speak(prompt: String, textType: TextType) = runOnUiThreadBlocking {
        engine?.run {
            // Vocalizer text formats: 1 = SSML, 0 = plain text
            setSpeechTextFormat(when (textType) {
                TextType.SSML -> 1
                TextType.TEXT -> 0
            })
            speak(prompt, false, UUID.randomUUID().toString())
            true
        } ?: false
    }

    override fun stop() {
        runOnUiThreadBlocking { engine?.stop() }
    }

    override fun isPlaying(): Boolean = speaking.value!!


    override fun selectVoice2(voice: VoiceSettingsData) = runOnUiThreadBlocking {
        // The previous engine is released and speaking is reset before anything new is built; when
        // the voice has no file path, the result is false and no engine is created.
        engine?.release()
        speaking.onNext(false)
        voice.file?.path?.let {

            // The factory field is global, so the archive-backed manager is set before the new
            // engine is constructed.
            ExternalAssetManagerFactory.externalAssetManager = EpaAssetManager(it)
            val newEngine = VocalizerEngine(appContext())
            newEngine.setListener(object : VocalizerEngineListener {
                override fun onSpeakElementStarted(element: String?) {
                    speaking.onNext(true)
                    audioFocusHelper.requestFocus()
                }

                override fun onSpeakElementCompleted(element: String?) {
                    speaking.onNext(false)
                    audioFocusHelper.abandonFocus()
                }

                override fun onVoiceListChanged() = Unit
                override fun onStateChanged(state: Int) {
                    logger.debug("onStateChanged $state")
                    // 2: engine ready, load the first available voice
                    if (state == 2) {
                        newEngine.voiceList?.firstOrNull()?.let { newEngine.loadVoice(it) }
                    }
                }
            })

            // The engine is stored only after initialize; the voice itself loads later in
            // onStateChanged.
            newEngine.initialize()
            engine = newEngine
            true
        } ?: false
    }

    override fun listVoices(voices: List<Voice>) = emptyList<VoiceSettingsData>()

    override fun pause() = Unit

    override fun resume() = Unit

    inner class EpaAssetManager(private val epaPath: String) : ExternalAssetManager {
        /**
         * Entry offsets count from the start of the archive, and epaOffset gives where the archive
         * starts inside epaFile.
         */
        private val epaFile = File(ndriveAssetManager.getFileFromUri(epaPath))
        private val epaOffset = ndriveAssetManager.getOffsetFromUri(epaPath)

        /**
         * Lazy, so the archive contents are read on the first list or open call, not when the
         * object is built.
         */
        private val assets by lazy { epaService.getEpaContents(epaPath).map { it.mapAsset() } }

        override fun list(path: String) =
                when (path) {
                    "vocalizer" -> assets.map { it.name }.toTypedArray()
                    else -> null

                }

        override fun openFd(fileName: String): AssetFileDescriptor {
            // Requested names carry a "vocalizer/" prefix, which is stripped to match entry names;
            // first throws NoSuchElementException when no entry matches.
            val epaContent = assets.first { it.name == fileName.removePrefix("vocalizer/") }
            val parcelFileDescriptor = ParcelFileDescriptor.open(epaFile, ParcelFileDescriptor.MODE_READ_ONLY)
            // With epaOffset 4096 and an entry offset of 100, the descriptor starts at byte 4196
            // and spans size bytes; each call opens a new ParcelFileDescriptor.
            return AssetFileDescriptor(parcelFileDescriptor, epaOffset + epaContent.offset, epaContent.size)
        }

        override fun open(fileName: String): InputStream =
                openFd(fileName).createInputStream()
    }

    // Swaps a matching file extension for its replacement from assetReplacements
    private fun EpaContent.mapAsset() = assetReplacements.entries.fold(this) { acc, i ->
        if (name.endsWith(i.key))
            // Every rule is tested against the original name rather than acc, so when several
            // suffixes match, the last matching rule wins.
            EpaContent(name.removeSuffix(i.key) + i.value, offset, size)
        else acc
    }

    // Runs the block on the main thread and waits for its result
    private fun <E> runOnUiThreadBlocking(block: () -> E): E {
        // When the caller is already on the main thread, the block runs directly, because posting
        // it and then blocking would wait forever.
        if (Looper.myLooper() == Looper.getMainLooper())
            return block()

        var result: E? = null
        var error: Throwable? = null
        val lock = ConditionVariable(false)
        mainHandler.post {
            try {
                result = block()
            } catch (e: Throwable) {
                error = e
            } finally {
                // Opening the lock in finally releases the waiting caller even when the block
                // throws.
                lock.open()
            }
        }
        lock.block()
        if (error != null)
            // An exception thrown on the main thread is rethrown here, on the caller's thread.
            throw error!!
        @Suppress("UNCHECKED_CAST")
        return result as E
    }
}
