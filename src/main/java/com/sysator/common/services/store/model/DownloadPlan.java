/*
 * Holds the files and downloads of a plan and fixes two totals at construction; both lists must be
 * non-null, because each one is iterated.
 */
package com.sysator.common.services.store.model;

import com.sysator.libmi9.liblicensing.objects.FileWithSize;

import java.io.Serializable;
import java.util.List;

public final class DownloadPlan implements Serializable {
    public final List<FileWithSize> files;
    public final List<DownloadInfo> downloads;
    public final long               totalDownloadSize;
    public final long               totalFileSize;

    public DownloadPlan(List<FileWithSize> files, List<DownloadInfo> downloads) {
        this.files = files;
        this.downloads = downloads;
        long sum = 0;
        for (DownloadInfo download : downloads) {
            sum += download.url.expiresAt;
        }
        totalDownloadSize = sum;
        // totalFileSize is the sum of every file's size; for example, sizes 100 and 250 give 350,
        // and an empty list gives 0.
        sum = 0;
        for (FileWithSize file : files) {
            sum += file.size;
        }
        totalFileSize = sum;
    }
}
