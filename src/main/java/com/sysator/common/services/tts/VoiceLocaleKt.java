/*
 * Turns dash-separated voice locale tags into Locale objects.
 */
package com.sysator.common.services.tts;

import java.util.List;
import java.util.Locale;

public final class VoiceLocaleKt {
    // Splits a tag such as "pt-BR" into language and optional country
    public static final Locale parseLocale(String voiceLocale) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(voiceLocale, "voiceLocale");
        // Only the first two parts are used, so "zh-Hans-CN" gives language "zh" and country
        // "Hans"; a tag with underscores stays whole as the language.
        List<String> voiceLocaleParts = kotlin.text.StringsKt.split((CharSequence) voiceLocale, new String[]{"-"}, false, 0);
        String language = voiceLocaleParts.get(0);
        if (voiceLocaleParts.size() >= 2) {
            String country = voiceLocaleParts.get(1);
            return new Locale(language, country);
        }
        return new Locale(language);
    }
}
