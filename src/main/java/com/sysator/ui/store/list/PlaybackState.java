package com.sysator.ui.store.list;

/**
 * Playback state of one preview row on the offer details screen. Voice previews can be played;
 * other previews are NOT_PLAYABLE.
 */
public enum PlaybackState {
    STOPPED,
    LOADING,
    PLAYING,
    NOT_PLAYING,
    PAUSED,
    NOT_PLAYABLE
}
