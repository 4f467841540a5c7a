package com.melrinex.alerts.config.report.model;

import java.util.List;

/**
 * One report for the client: the session, what kind of data it holds and the location reports.
 */
public final class ReportPayload {
    public final SessionInfo session;
    public final ReportCategory category;
    public final List<LocationReport> reports;

    public ReportPayload(SessionInfo session, ReportCategory category, List<LocationReport> reports) {
        this.session = session;
        this.category = category;
        this.reports = reports;
    }
}
