/*
 * Contract for a traffic map layer whose visibility can be set, toggled and observed, and
 * overridden through show and hide.
 */
package com.sysator.common.services.trafficwarning;

import io.reactivex.Flowable;

public interface TrafficLayer {
    void setVisible(boolean visible);

    boolean isVisible();

    void start();

    Flowable<Boolean> observeVisibility();

    void toggle();

    void hide();

    void show();

    enum TrafficLicenseStatus {
        NONE(true), NOT_INSTALLED(false), INFO(true), LAST_WEEK(true), EXPIRED(false);
        /**
         * False only for NOT_INSTALLED and EXPIRED.
         */
        private final boolean enabled;

        TrafficLicenseStatus(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
