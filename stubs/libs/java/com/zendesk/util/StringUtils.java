// Stand-in for the Zendesk support SDK 1.x (com.zendesk:sdk, not served by Maven Central): only the
// members this app calls. It answers from local data and keeps what the app sends on the device.
package com.zendesk.util;

import java.util.List;

/** String helpers. */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean hasLength(String s) {
        return s != null && s.trim().length() > 0;
    }

    /** ["a", "b"] gives "a,b"; null or empty gives "". */
    public static String toCsvString(List<String> values) {
        StringBuilder csv = new StringBuilder();
        if (values != null) {
            for (String value : values) {
                if (csv.length() > 0) {
                    csv.append(',');
                }
                csv.append(value);
            }
        }
        return csv.toString();
    }

}
