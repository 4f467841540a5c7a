// Stand-in for the APK expansion downloader library (com.google.android.vending.expansion.downloader,
// source-only, not served by Maven Central): only the members this app calls. It downloads nothing.
package com.google.android.vending.expansion.downloader;

/** Progress of a download or check, in bytes. */
public class DownloadProgressInfo {

    public long mOverallTotal;
    public long mOverallProgress;
    public long mTimeRemaining;
    public float mCurrentSpeed;

    public DownloadProgressInfo(long overallTotal, long overallProgress, long timeRemaining, float currentSpeed) {
        this.mOverallTotal = overallTotal;
        this.mOverallProgress = overallProgress;
        this.mTimeRemaining = timeRemaining;
        this.mCurrentSpeed = currentSpeed;
    }
}
