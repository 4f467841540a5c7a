/*
 * Declares a service that is started once and submits a categorized report at a point; each
 * category carries the lowercase value it sends.
 */
package com.sysator.common.services.ad;

import com.sysator.common.services.search2.GeoPoint;

import rx.Single;

public interface ReportService {

    void start();

    Single<Boolean> submitReport(ReportCategory reportCategory, GeoPoint geoPoint);

    enum ReportCategory {
        TRAFFIC("traffic"), POLICE("police"), RADAR("radar"), CRASH("crash");

        public final String value;

        ReportCategory(String value) {
            this.value = value;
        }
    }
}
