/*
 * Wraps one voice-settings entry with a selected flag for a selectable list, and supplies the name
 * to display for it.
 */
package com.sysator.ui.common.lists.model;

import com.sysator.common.services.tts.VoiceSettingsData;
import com.sysator.text.TextHelper;

/**
 * Simple model class to represent a selectable item
 */
public final class ListItemState {
    /* Static Inner Types */
    public static final class Alignment {
        public static final int TOP = 1;
        public static final int CENTER = 2;
        public static final int BOTTOM = 3;

        private static final int[] VALUES = {Alignment.TOP, Alignment.CENTER, Alignment.BOTTOM};

        protected Alignment() {
        }
    }

    /* State */
    public final VoiceSettingsData place;
    public boolean selected = false;
    private boolean visible = true;

    private final int offset;
    private final int alignment;

    /* Constructor */
    private ListItemState(int alignment, VoiceSettingsData place) {
        this.offset = 0;
        this.alignment = alignment;
        this.place = place;
        this.visible = true;
    }

    /**
     * Only factory; every state it makes is top-aligned, visible and unselected.
     */
    public static ListItemState of(VoiceSettingsData place) {
        return new ListItemState(Alignment.TOP, place);
    }


    /**
     * Returns null for the system TTS entry, so callers must handle a missing name; otherwise
     * returns the entry locale's display name passed through TextHelper.capitalize.
     */
    public final String getName() {
        if (this.place.isSystemTts)
            return null;

        return TextHelper.capitalize(this.place.locale.getDisplayName());
    }
}
