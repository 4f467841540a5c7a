/*
 * Serializable description of one selectable voice: id, display name, optional license file,
 * engine flags and locale. It works as a value type, and equality, hash and text form cover all
 * seven fields. getLanguage and getCountry expose the locale parts that voice matching compares.
 */
package com.sysator.common.services.tts;

import com.sysator.libmi9.liblicensing.objects.File;

import java.io.Serializable;
import java.util.Locale;

public final class VoiceSettingsData implements Serializable {
    public final String displayName;
    public final Locale locale;
    /**
     * Null for voices without a license file, such as system TTS entries; code that reads it must
     * check for null first.
     */
    final File file;
    final boolean isNuance;
    public final boolean isSystemTts;
    /**
     * Together with isNuance it sets the search tier in voice matching; it also decides whether
     * closing the voice stops or pauses playback.
     */
    final boolean isTts;
    /**
     * Stored in the voice preference and compared to decide whether the open voice changes.
     */
    public final String voiceId;

    public VoiceSettingsData(String voiceId, String displayName, File file, boolean isTts, boolean isSystemTts, boolean isNuance, Locale locale) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(voiceId, "voiceId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(displayName, "displayName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(locale, "locale");
        this.voiceId = voiceId;
        this.displayName = displayName;
        this.file = file;
        this.isTts = isTts;
        this.isSystemTts = isSystemTts;
        this.isNuance = isNuance;
        this.locale = locale;
    }

    public final String getLanguage() {
        String language = this.locale.getLanguage();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(language, "locale.language");
        return language;
    }

    /**
     * Returns an empty string for a locale without a country, so such a voice is matched only by
     * the any-country passes.
     */
    public final String getCountry() {
        String country = this.locale.getCountry();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(country, "locale.country");
        return country;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof VoiceSettingsData) {
                VoiceSettingsData other = (VoiceSettingsData) o;
                if (kotlin.jvm.internal.Intrinsics.areEqual((Object) this.voiceId, (Object) other.voiceId) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.displayName, (Object) other.displayName) && kotlin.jvm.internal.Intrinsics.areEqual(this.file, other.file) && this.isTts == other.isTts && this.isSystemTts == other.isSystemTts && this.isNuance == other.isNuance && kotlin.jvm.internal.Intrinsics.areEqual(this.locale, other.locale)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // 31-multiplier chain over the fields in constructor order, with booleans counted as 1 or
        // 0, so entries that differ only in isNuance hash differently.
        int hashCode = (this.voiceId != null ? this.voiceId.hashCode() : 0) * 31;
        String name = this.displayName;
        int hashCode2 = (hashCode + (name != null ? name.hashCode() : 0)) * 31;
        File voiceFile = this.file;
        int hashCode3 = (hashCode2 + (voiceFile != null ? voiceFile.hashCode() : 0)) * 31;
        int ttsHash = (hashCode3 + (this.isTts ? 1 : 0)) * 31;
        int systemTtsHash = (ttsHash + (this.isSystemTts ? 1 : 0)) * 31;
        int nuanceHash = (systemTtsHash + (this.isNuance ? 1 : 0)) * 31;
        Locale voiceLocale = this.locale;
        return nuanceHash + (voiceLocale != null ? voiceLocale.hashCode() : 0);
    }

    public String toString() {
        return "VoiceSettingsData(voiceId=" + this.voiceId + ", displayName=" + this.displayName + ", file=" + this.file + ", isTts=" + this.isTts + ", isSystemTts=" + this.isSystemTts + ", isNuance=" + this.isNuance + ", locale=" + this.locale + ")";
    }
}
