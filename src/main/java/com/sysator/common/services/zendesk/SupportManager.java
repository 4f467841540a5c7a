/*
 * Declares the support contract: syncing support configuration, writing an information file,
 * recording the user's response to a rating prompt, and reporting whether contact and article
 * features are available. It also chooses a support flow. It extends Checker, whose
 * showPopupIfNeeded and reset methods SupportManagerImpl overrides.
 */
package com.sysator.common.services.zendesk;

import android.text.TextUtils;

import com.sysator.common.intent.Checker;

import java.io.File;

import rx.Observable;

public interface SupportManager extends Checker {
    void syncInformation();

    Observable<File> getInformationFile();

    void markRated();

    void postponeRating();

    void markFeedbackGiven();

    Observable<Boolean> isContactUsAvailable();

    Observable<Boolean> isArticlesAvailable();

    String getHelpCenterUrl();

    boolean isSupportEnabled();

    FlowType getFlowType();

    Observable<File> prepareInformationFile(final boolean useExtendedName);

    /**
     * fromValue matches "email" and "zendesk" exactly. Null, "" or any other string, for example
     * "Email", falls back to NORMAL.
     */
    enum FlowType {
        NORMAL(""),
        EMAIL("email"),
        ZENDESK("zendesk");
        public final String value;

        FlowType(final String value) {
            this.value = value;
        }

        public static FlowType fromValue(final String value) {
            for (final FlowType flow : values()) {
                if (TextUtils.equals(value, flow.value)) {
                    return flow;
                }
            }
            return NORMAL;
        }
    }
}
