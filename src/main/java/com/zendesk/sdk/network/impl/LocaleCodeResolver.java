package com.zendesk.sdk.network.impl;

import com.zendesk.util.StringUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

final class LocaleCodeResolver {

    private static final Map<String, String> legacyCodeMap = new HashMap<String, String>();

    static {
        legacyCodeMap.put("iw", "he"); // Hebrew
        legacyCodeMap.put("nb", "no"); // Norwegian
        legacyCodeMap.put("in", "id"); // Indonesian
        legacyCodeMap.put("ji", "yi"); // Yiddish
    }

    /**
     * Create a locale tag conforming to the BCP 47 syntax.
     *
     * @param locale the locale to use for creating the tag. If it is {@code null} or has no
     *               language, the default locale is used instead
     * @return String with the tag conforming the BCP 47 syntax
     */
    static String toLocaleTag(Locale locale) {
        // Despite its name, this is true when the given locale is usable; a null locale or empty
        // language falls back to the default.
        boolean useDefaultLocale = locale != null && StringUtils.hasLength(locale.getLanguage());
        if (!useDefaultLocale) {
            locale = Locale.getDefault();
        }

        // Replaces a legacy language code when one is mapped, e.g. Locale("iw", "IL") gives
        // "he-IL".
        String mappedLanguage = legacyCodeMap.get(locale.getLanguage());
        StringBuilder localeTag = new StringBuilder(StringUtils.hasLength(mappedLanguage) ? mappedLanguage : locale.getLanguage());

        // The country part is added only when present, so Locale("en") gives just "en".
        if (StringUtils.hasLength(locale.getCountry())) {
            localeTag.append("-");
            localeTag.append(locale.getCountry());
        }
        return localeTag.toString();
    }
}
