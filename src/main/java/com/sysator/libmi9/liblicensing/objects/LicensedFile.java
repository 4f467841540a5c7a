/*
 * Adds license data to a File: an id, a key, a token and an active flag, all final and stored as
 * given without checks.
 */
package com.sysator.libmi9.liblicensing.objects;

public class LicensedFile extends File {
    public final String licenseId;
    public final String licenseKey;
    public final String licenseToken;

    public final boolean active;

    public LicensedFile(String path, String name, FileType fileType, String licenseId, String licenseKey, String licenseToken, boolean active) {
        super(path, name, fileType);
        this.licenseId = licenseId;
        this.licenseKey = licenseKey;
        this.licenseToken = licenseToken;
        this.active = active;
    }
}
