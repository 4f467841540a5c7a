package com.sysator.libmi9.liblicensing.objects;

/**
 * The licence an offer is held under: its type, whether it is owned or expired, and its period.
 * Days count from the licensing library's day zero; times are epoch values. Built by native code.
 */
public class LicenseState {
    public final LicenseType licenseType;
    public final boolean owned;
    public final boolean expired;
    public final long startedAt;
    public final long expiresAt;
    public final long currentDay;
    public final long expirationDay;
    public final long elapsedDays;
    public final long totalDays;

    public LicenseState(LicenseType licenseType, boolean owned, boolean expired, long startedAt, long expiresAt,
                        long currentDay, long expirationDay, long elapsedDays, long totalDays) {
        this.licenseType = licenseType;
        this.owned = owned;
        this.expired = expired;
        this.startedAt = startedAt;
        this.expiresAt = expiresAt;
        this.currentDay = currentDay;
        this.expirationDay = expirationDay;
        this.elapsedDays = elapsedDays;
        this.totalDays = totalDays;
    }

    public enum LicenseType {
        TRIAL,
        RENTAL
    }
}
