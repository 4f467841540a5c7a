/*
 * Immutable value that pairs a voice name with its locale; equals and hashCode use both fields, so
 * two Voices are equal only when name and locale both match. SystemTtsSynthesizer.listVoices reads
 * only the locale.
 */
package com.sysator.common.services.tts;

import java.util.Locale;

public final class Voice {
    final Locale locale;
    private final String name;

    public Voice(String name, Locale locale) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(locale, "locale");
        this.name = name;
        this.locale = locale;
    }

    public final boolean equals(Object o) {
        if (this != o) {
            if ((o instanceof Voice) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.name, (Object) ((Voice) o).name) && kotlin.jvm.internal.Intrinsics.areEqual(this.locale, ((Voice) o).locale)) {
                return true;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        String str = this.name;
        int localeHash = 0;
        // Standard 31-multiplier combination, e.g. name hash 10 and locale hash 7 give 10*31+7 =
        // 317.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        Locale locale = this.locale;
        if (locale != null) {
            localeHash = locale.hashCode();
        }
        return hashCode + localeHash;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Voice(name=").append(this.name).append(", locale=");
        sb.append(this.locale);
        sb.append(")");
        return sb.toString();
    }
}
