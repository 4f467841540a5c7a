/*
 * Describes one downloadable URL with its size and expiry, and derives a file name from the URL
 * text.
 */
package com.sysator.libmi9.liblicensing.objects;

import java.io.Serializable;

public class DownloadUrl implements Serializable {
    public final String url;
    public final long size;
    public final long expiresAt;
    public final String fileName;

    public DownloadUrl(String url, long size, long expiresAt) {
        this.url = url;
        this.size = size;
        this.expiresAt = expiresAt;
        this.fileName = url.substring(url.lastIndexOf("/") + 1).split("\\?")[0].split("#")[0];
    }
}
