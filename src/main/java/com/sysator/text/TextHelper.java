/*
 * Locale-aware string helpers for formatting, joining and capitalizing, plus diacritic-insensitive
 * search support. stripDiacritics underlies simplifyForSearch and the match highlighting.
 * findMatchOffsets applies prefix matches found on the stripped text to the original text as
 * offsets. That alignment depends on stripDiacritics returning text of the original length.
 * highlightMatches turns those offset pairs into styled spans.
 */
package com.sysator.text;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.CharacterStyle;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.functions.Func0;

public final class TextHelper {
    private static final byte[] HEX_DIGITS = {48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 97, 98, 99, 100, 101, 102};

    public static String floatToString(float f) {
        return String.valueOf(f).replace(",", ".");
    }

    /**
     * Skips null items and puts the delimiter only between items it keeps; for example ["a", null,
     * "b"] joined with "," gives "a,b", and an empty list gives "".
     */
    public static String join(List<String> items, String delimiter) {
        boolean first = true;
        StringBuilder builder = new StringBuilder("");
        for (String item : items) {
            if (item != null) {
                if (!first) {
                    builder.append(delimiter);
                }
                builder.append(item);
                first = false;
            }
        }
        return builder.toString();
    }

    public static String formatInvariant(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }

    public static String formatLocal(String format, Object... args) {
        return String.format(Locale.getDefault(), format, args);
    }

    /**
     * Upper-cases only the first character, using the default locale, and leaves the rest
     * untouched; null and "" come back as passed.
     */
    public static String capitalize(String source) {
        Locale locale = Locale.getDefault();
        if (TextUtils.isEmpty(source)) {
            return source;
        }
        return source.substring(0, 1).toUpperCase(locale) + source.substring(1);
    }

    /**
     * Decomposes the text to NFD, removes combining marks and lowercases the result; for example
     * "Café" becomes "cafe". When the result's length differs from the input's, it returns the
     * input unchanged, not even lowercased, so offsets computed on the result still index the
     * original text.
     */
    public static String stripDiacritics(CharSequence text) {
        String result = Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "").toLowerCase(Locale.getDefault());
        return text.length() == result.length() ? result : text.toString();
    }

    public static String simplifyForSearch(CharSequence text) {
        // Drops every character that is not a letter, separator or digit, trims, then collapses
        // whitespace runs into single spaces; for example " Saint-Étienne " becomes
        // "saintetienne".
        return stripDiacritics(text).replaceAll("[^\\p{L}\\p{Z}\\p{N}]", "").trim().replaceAll("\\s+", " ");
    }

    public static String[] splitWords(String text) {
        // Splits at every single non-word character, so adjacent separators yield empty strings;
        // toNonEmptyList can remove those.
        return text.split("\\W");
    }

    public static List<String> toNonEmptyList(String[] words) {
        List<String> list = new ArrayList<>(words.length);
        for (String word : words) {
            if (!TextUtils.isEmpty(word)) {
                list.add(word);
            }
        }
        return list;
    }

    // Returns start and end offsets of every word prefix match, stored in pairs.
    private static List<Integer> findMatchOffsets(CharSequence sourceName, CharSequence filter) {
        String sourceName2 = stripDiacritics(sourceName);
        String filterPart = stripDiacritics(filter);
        List<Integer> matches = new ArrayList<>();
        // Offsets grow by word length plus one, matching the single separator that split removed.
        // Empty words from consecutive separators still add one each, so offsets stay aligned.
        String[] sourceWords = sourceName2.split("\\W");
        int offset = 0;
        for (String sourceWord : sourceWords) {
            for (String filterWord : filterPart.split("\\W")) {
                // For example source "New York" and filter "yo": the words start at offsets 0 and
                // 4, "york" starts with "yo", and the pair (4, 6) is recorded.
                if (sourceWord.startsWith(filterWord)) {
                    matches.add(Integer.valueOf(offset));
                    matches.add(Integer.valueOf(filterWord.length() + offset));
                }
            }
            offset += sourceWord.length() + 1;
        }
        return matches;
    }

    public static CharSequence highlightMatches(CharSequence item, CharSequence filter, Func0<CharacterStyle> characterStyleFactory) {
        SpannableStringBuilder str = new SpannableStringBuilder(item);
        List<Integer> offsets = findMatchOffsets(item, filter);
        for (int i = 0; i < offsets.size(); i += 2) {
            // The factory is called once per pair, so each matched range gets its own style
            // object.
            str.setSpan(characterStyleFactory.call(), offsets.get(i).intValue(), offsets.get(i + 1).intValue(), 18);
        }
        return str;
    }

    /**
     * The same as {@link #highlightMatches(CharSequence, CharSequence, Func0)}.
     */
    public static CharSequence highlight(CharSequence item, CharSequence filter, Func0<CharacterStyle> characterStyleFactory) {
        return highlightMatches(item, filter, characterStyleFactory);
    }
}
