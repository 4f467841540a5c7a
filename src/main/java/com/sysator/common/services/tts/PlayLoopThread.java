/*
 * Runs a playback thread that pulls PCM audio from a native render callback into a buffer and
 * writes it to an AudioTrack. The thread starts only if the native loop opens. It then parks on
 * loopCondition until startLoop takes focus, starts the track and opens the condition. When
 * rendering ends, stopLoop flags a stop, and the marker listener pauses, flushes and gives up
 * focus once playback reaches the last written frame. finish ends the outer loop, and run then
 * closes the native loop.
 */
package com.sysator.common.services.tts;

import android.media.AudioTrack;
import android.os.ConditionVariable;
import android.os.Process;

import com.sysator.libmi9.commoncode.soundplayer.AtPlayLoopJni;

import java.nio.ByteBuffer;

public class PlayLoopThread extends Thread implements AtPlayLoopJni.AtPlayLoopCallbacks {

    private final ByteBuffer buffer;
    private final int bufferSize;
    private final AudioTrack audioTrack;
    /**
     * Starts closed, so run parks until startLoop opens it; stopLoop and stopPlayback close it
     * again to park the thread.
     */
    private final ConditionVariable loopCondition = new ConditionVariable(false);
    /**
     * Used only to give each thread a numbered name.
     */
    private static int threadCounter = 0;
    private final AtPlayLoopJni playLoopJni;
    /**
     * Set by stopLoop and read by the render loop and the marker listener; reset each time the
     * thread wakes.
     */
    private boolean stopRequested = false;
    private float volume;
    private final AudioFocusHelper audioFocusHelper;
    /**
     * True from a successful native open until finish; false ends both loops in run.
     */
    private boolean running;
    private static final String TAG = "a";

    public PlayLoopThread(AtPlayLoopJni atPlayLoopJni, AudioFocusHelper audioFocusHelper, int sampleRate) {
        this(atPlayLoopJni, audioFocusHelper, sampleRate, (byte) 0);
    }

    private PlayLoopThread(AtPlayLoopJni atPlayLoopJni, AudioFocusHelper audioFocusHelper, int sampleRate, byte marker) {
        this.playLoopJni = atPlayLoopJni;
        this.audioFocusHelper = audioFocusHelper;
        final StringBuilder sb = new StringBuilder();
        sb.append(PlayLoopThread.class.getName());
        sb.append("-");
        sb.append(PlayLoopThread.threadCounter++);
        this.setName(sb.toString());
        this.setPriority(10);
        Process.setThreadPriority(Process.myTid(), -1);
        // The buffer is at least 8192 bytes: a minimum of 3528 gives 8192, and 12000 gives 12000.
        // A negative error code from getMinBufferSize also gives 8192. The same size bounds each
        // render call and the track buffer.
        this.bufferSize = Math.max(8192, AudioTrack.getMinBufferSize(sampleRate, 2, 2));
        this.buffer = ByteBuffer.allocate(this.bufferSize);
        this.volume = 1.0f;
        // Music stream, 16-bit PCM in stream mode, with the buffer size chosen above.
        this.audioTrack = new AudioTrack(3, sampleRate, 2, 2, this.bufferSize, 1);
        this.setVolume(this.volume);
        this.running = atPlayLoopJni.open();

        this.audioTrack.setPlaybackPositionUpdateListener(new AudioTrack.OnPlaybackPositionUpdateListener() {
            @Override
            public final void onPeriodicNotification(final AudioTrack audioTrack) {
            }

            @Override
            public final void onMarkerReached(final AudioTrack audioTrack) {
                Integer.valueOf(audioTrack.getPlaybackHeadPosition());
                // Runs when playback passes the last written frame; if a stop was flagged, it
                // pauses only now, so the queued audio plays out.
                if (PlayLoopThread.this.stopRequested) {
                    PlayLoopThread.this.stopPlayback();
                }
            }
        });
        // When the open fails, no thread runs and the native close in run is never reached.
        if (this.running) {
            this.start();
        }
    }

    @Override
    public void run() {
        while (true) {
            if (!this.running) {
                break;
            }
            Boolean.valueOf(this.running);
            // Parks here between utterances until startLoop or finish opens the condition.
            this.loopCondition.block();
            Boolean.valueOf(this.running);
            // Clears a stop left over from the previous utterance, so the new start plays.
            this.stopRequested = false;
            boolean wasStopRequested = false;
            while (this.running) {
                // Native code fills the buffer and returns a byte count, or a negative value when
                // there is no more audio.
                final int renderCallback = this.playLoopJni.renderCallback(this.buffer.array(), this.bufferSize);
                Integer.valueOf(renderCallback);
                Boolean.valueOf(this.stopRequested);
                // At end of data, stopLoop parks the next iteration and flags a stop, leaving the
                // marker listener to pause after the written audio has played.
                if (renderCallback < 0) {
                    wasStopRequested = this.stopRequested;
                    this.isPlaying();
                    this.stopLoop();
                    break;
                } else {
                    // A stop flagged during rendering drops this chunk and halts playback at once.
                    if (this.stopRequested) {
                        Integer.valueOf(renderCallback);
                        Boolean.valueOf(this.stopRequested);
                        Boolean.valueOf(this.isPlaying());
                        this.stopPlayback();
                        break;
                    }
                    // The marker moves to the end of each chunk: at 1000 frames with 4096 new
                    // bytes it becomes (2000 + 4096) / 2 = 3048 frames.
                    Integer.valueOf(this.markerPositionBytes() + renderCallback);
                    // The marker is kept in frames of two bytes
                    this.audioTrack.setNotificationMarkerPosition((this.markerPositionBytes() + renderCallback) / 2);
                    this.applyVolume();
                    this.audioTrack.write(this.buffer.array(), 0, renderCallback);
                    Integer.valueOf(renderCallback);
                }
            }
        }
        // Reached only after running turns false, so the native loop is closed on the playback
        // thread.
        this.playLoopJni.close();
    }

    @Override
    public void startLoop() {
        // Only a track that is not playing (3) takes focus, notifies native code and starts; a
        // track already playing just wakes the loop.
        if (this.audioTrack.getPlayState() != 3) {
            this.audioFocusHelper.requestFocus();
            this.playLoopJni.audioLoopWillStart();
            this.audioTrack.play();
        }
        this.loopCondition.open();
    }

    @Override
    public void stopLoop() {
        final StringBuilder sb = new StringBuilder();
        sb.append("StopLoop started ");
        sb.append(this);
        this.loopCondition.close();
        this.stopRequested = true;
        this.interrupt();
    }

    @Override
    public boolean isPlaying() {
        return this.audioTrack.getPlayState() == 3;
    }

    @Override
    public void finish() {
        // running is cleared before the condition opens, so a parked run wakes, sees false and
        // exits.
        this.running = false;
        this.loopCondition.open();
        this.interrupt();
        this.audioTrack.release();
    }

    /**
     * Called from the render loop or the marker listener; closing the condition parks the next
     * outer iteration until startLoop runs again.
     */
    private void stopPlayback() {
        this.audioTrack.pause();
        this.audioTrack.flush();
        this.loopCondition.close();
        this.audioFocusHelper.abandonFocus();
        this.playLoopJni.audioLoopDidStop();
    }

    @Override
    public void setVolume(final float volume) {
        Float.valueOf(volume);
        this.volume = volume;
        this.applyVolume();
    }

    @Override
    public float getVolume() {
        return this.volume;
    }

    private void applyVolume() {
        this.audioTrack.setStereoVolume(this.volume, this.volume);
    }

    private int markerPositionBytes() {
        // Converts the marker from frames to bytes at two bytes per frame.
        return this.audioTrack.getNotificationMarkerPosition() * 2;
    }
}
