package com.sysator.util.text;

import com.sysator.rx.util.RxUtils;

/**
 * Text for the settings rows.
 */
public final class TextFormatter {

    private TextFormatter() {
    }

    /**
     * The text the single yields, waiting for it; see {@link RxUtils#blockingFirst(rx.Single)}.
     */
    public static String format(rx.Single<String> text) {
        return RxUtils.blockingFirst(text);
    }
}
