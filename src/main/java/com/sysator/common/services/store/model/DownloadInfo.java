/*
 * Serializable record of a single download: its DownloadUrl, the file name to save it under, and a
 * version string, all kept as given.
 */
package com.sysator.common.services.store.model;

import com.sysator.libmi9.liblicensing.objects.DownloadUrl;

import java.io.Serializable;

public final class DownloadInfo implements Serializable {
    public final DownloadUrl url;
    public final String fileName;
    public final String version;

    public DownloadInfo(DownloadUrl url, String fileName, String version) {
        this.url = url;
        this.fileName = fileName;
        this.version = version;
    }
}
