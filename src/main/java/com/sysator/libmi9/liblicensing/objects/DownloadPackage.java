/*
 * Pairs a list of files with a list of download URLs, storing both lists as given without copying
 * or null checks.
 */
package com.sysator.libmi9.liblicensing.objects;

import java.util.List;

public class DownloadPackage {
    public final List<FileWithSize> files;
    public final List<DownloadUrl> urls;

    public DownloadPackage(List<FileWithSize> files, List<DownloadUrl> urls) {
        this.files = files;
        this.urls = urls;
    }
}
