package com.sysator.common.services.extension_files;

import android.Manifest;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.os.Messenger;
import android.util.Log;

import com.google.android.vending.expansion.downloader.DownloaderServiceMarshaller;
import com.google.android.vending.expansion.downloader.Helpers;
import com.google.android.vending.expansion.downloader.IDownloaderClient;
import com.google.android.vending.expansion.downloader.IDownloaderService;
import com.google.android.vending.expansion.downloader.IStub;
import com.kartatech.kartaauto.acr.R;
import com.sysator.app.Application;
import com.sysator.common.base.CancellableTask;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ExtensionFilesManager2 implements IDownloaderClient, ExtensionFilesManager {

    private static final String logTag = "b";

    /**
     * Expansion archives handled here. An empty list makes isDownloading false and getFileNames
     * empty. getMainFileName reads index 0 without a guard, so it needs at least one entry.
     */
    private final List<ExtensionFilesManager.DownloadInfo> extensionFiles = new ArrayList<>(1);
    /**
     * A HashSet holds a listener added twice only once, and it notifies in no fixed order.
     */
    private final Set<ProgressListener> listeners = new HashSet<>();
    private final NotificationManager notificationManager;

    private IStub downloaderClient;
    private IDownloaderService downloaderService;
    /**
     * Last downloader state code, replayed by retryDownload. It is not overwritten by codes 8 and
     * 9 or while waiting for mobile data confirmation.
     */
    private int lastState = 1;
    /**
     * DownloadState value reported to listeners together with statusStringId.
     */
    private int state = ExtensionFilesManager.DownloadState.DOWNLOADING;
    /**
     * Set by retryDownload and cleared by cancelDownload. While it is true, codes 8 and 9 no
     * longer switch the state to NEED_MOBILE_DATA_CONFIRM.
     */
    private boolean resumed = false;
    /**
     * Combined archive opened by openZipFiles for getFileNames. It stays null after a failed open,
     * so the next call tries again.
     */
    private com.android.vending.expansion.zipfile.ZipResourceFile zipFile = null;
    /**
     * Per-file archive cache used by buildAssetUrl through getZipFile.
     */
    private final Map<ExtensionFilesManager.DownloadInfo, com.android.vending.expansion.zipfile.ZipResourceFile> singleZipFiles = new HashMap<>();
    private boolean hasError;
    private int statusStringId;
    /**
     * The notification manager is used only by cancelDownload, to clear all notifications.
     */
    public ExtensionFilesManager2(NotificationManager notificationManager) {
        this.hasError = false;
        this.statusStringId = R.string.state_downloading;
        this.notificationManager = notificationManager;
    }

    @Override
    public final boolean isDownloading() {
        // True whenever at least one expansion file is configured, whether or not a download is
        // actually running.
        return !extensionFiles.isEmpty();
    }

    @Override
    public final boolean isAvailable() {
        // True while work remains: permission is missing, a validation is pending, or a file is
        // absent or empty.
        if (!isDownloading()) return false;
        if (!hasStoragePermission()) return true;
        if (isValidating()) return true;
        return !allFilesPresent();
    }

    @Override
    public final void addListener(ProgressListener listener) {
        listeners.add(listener);
        // A new listener gets the current status at once instead of waiting for the next change.
        listener.onStateChanged(this.statusStringId, state);
    }

    @Override
    public final void removeListener(ProgressListener listener) {
        listeners.remove(listener);
    }

    @Override
    public final void prepareDownload() {
        // Permission is checked first because files can't be checked or written without it. A
        // pending validation flag comes before a plain presence check. With no files, or with all
        // files present and no validation pending, it falls through to stopDownload, which reports
        // COMPLETED without a CRC check.
        if (isDownloading()) {
            if (!hasStoragePermission()) {
                state = ExtensionFilesManager.DownloadState.NEED_STORAGE_PERMISSION;
                notifyListeners();
                return;
            }
            if (isValidating()) {
                startValidation();
                return;
            }
            if (!allFilesPresent()) {
                startDownload();
                return;
            }

        }
        stopDownload();
    }

    @Override
    public final void startDownload(Context context) {
        // Does nothing until the private startDownload has created the stub.
        if (downloaderClient != null) {
            downloaderClient.connect(context);
        }
    }

    @Override
    public final void stopDownload(Context context) {
        if (downloaderClient != null) {
            downloaderClient.disconnect(context);
        }
    }

    /**
     * Returns true for an empty list. It checks only presence and non-zero length, not content.
     */
    private boolean allFilesPresent() {
        for (ExtensionFilesManager.DownloadInfo info : extensionFiles) {
            if (!isFileValid(info)) {
                return false;
            }
        }
        return true;
    }



    /**
     * Passes info.allowed and info.errorCode to Helpers.getExpansionAPKFileName for the bare name,
     * then resolves it to the full storage path.
     */
    private static String getFilePath(ExtensionFilesManager.DownloadInfo info) {
        String fileName = Helpers.getExpansionAPKFileName(Application.getInstance().getApplicationContext(), info.allowed, info.errorCode);
        return Helpers.generateSaveFileName(Application.getInstance(), fileName);
    }

    private static boolean isFileValid(ExtensionFilesManager.DownloadInfo info) {
        File file = new File(getFilePath(info));
        // A zero-length file counts as missing.
        return file.exists() && file.isFile() && file.length() > 0;
    }

    private void startDownload() {
        try {
            Context context = Application.getInstance();
            // The app's own launch intent becomes the tap target for the download notification.
            // FLAG_UPDATE_CURRENT refreshes an existing matching PendingIntent.
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            // Starts the library's downloader service if it decides a download is needed. A
            // returned status of 0 is handled below.
            int status = com.google.android.vending.expansion.downloader.impl.DownloaderService.startDownloadServiceIfRequired(context, pendingIntent, ExtensionFilesDownloaderService.class);
            // The stub is created once and reused, so repeated starts keep the same client
            // messenger.
            if(downloaderClient == null) {
                this.downloaderClient = com.google.android.vending.expansion.downloader.DownloaderClientMarshaller.CreateStub(this, ExtensionFilesDownloaderService.class);
            }
            if (status == 0) {
                // Nothing needs to be downloaded
                stopDownload();
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("ExtensionFilesService", "Cannot find own package! MAYDAY!", e);
            e.printStackTrace();
        }
    }

    private void startValidation() {
        // The flag is written before the task runs, so if the process dies mid-check,
        // prepareDownload resumes validation next time.
        setValidating(true);
        new CancellableTask<Void, com.google.android.vending.expansion.downloader.DownloadProgressInfo, Boolean>() {

            @Override
            public final Boolean doInBackground() {
                return verifyFiles();
            }


            // First summed over the compressed lengths of all entries, then reduced by each chunk
            // read, so allTotalSize minus totalSize is the progress. For example, entries of 300
            // and 700 bytes give 1000, and after 256 bytes are read the progress is 256 of 1000.
            long totalSize = 0;
            @Override
            public final void onPreExecute() {
                // Clears the error flag and shows the validating string with DOWNLOADING, so
                // listeners display progress during the check.
                hasError = false;
                statusStringId = R.string.state_validating_files;
                state = DownloadState.DOWNLOADING;
                notifyListeners();
                super.onPreExecute();
            }

            private Boolean verifyFiles() {
                // If any file is missing, it returns false without opening archives, and onResult
                // then starts a download.
                if (allFilesPresent()) {
                    for (ExtensionFilesManager.DownloadInfo info : extensionFiles) {
                        String fileName = getFilePath(info);

                        // Sum up the sizes of all entries for progress reporting
                        try {
                            // The first pass opens each archive only to sum sizes. An IOException
                            // here ends validation with false.
                            com.android.vending.expansion.zipfile.ZipResourceFile zipFile = new com.android.vending.expansion.zipfile.ZipResourceFile(fileName);
                            for (com.android.vending.expansion.zipfile.ZipResourceFile.ZipEntryRO entry : zipFile.getAllEntries()) {
                                totalSize += entry.mCompressedLength;
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                            return false;
                        }
                    }

                    // Copied so the denominator stays fixed while totalSize shrinks.
                    long allTotalSize = totalSize;
                    // Every file is checked even after one fails, so all bad files are deleted in
                    // a single run.
                    boolean checkCRC[] = {true};
                    for (ExtensionFilesManager.DownloadInfo info : extensionFiles) {
                        if (!verifyFile(info, allTotalSize)) {
                            checkCRC[0] = false;
                            // Deleting a failed file makes allFilesPresent false, so the download
                            // that follows fetches it again.
                            new File(getFilePath(info)).delete();
                        }
                    }

                    return checkCRC[0];
                } else {
                    return false;
                }
            }

            private boolean verifyFile(ExtensionFilesManager.DownloadInfo info, long allTotalSize) {
                String fileName = getFilePath(info);
                // The 256 KiB buffer matches readSize below, so every chunk fits at offset 0.
                byte[] dataBuf = new byte[0x40000];
                try {
                    com.android.vending.expansion.zipfile.ZipResourceFile zipFile = new com.android.vending.expansion.zipfile.ZipResourceFile(fileName);

                    for (com.android.vending.expansion.zipfile.ZipResourceFile.ZipEntryRO entry : zipFile.getAllEntries()) {
                        // Entries whose recorded CRC is -1 are skipped unchecked.
                        if (-1 == entry.mCRC32) {
                            continue;
                        }


                        // The uncompressed length is used because the stream yields inflated
                        // bytes.
                        long totalMemEntryBytes = entry.mUncompressedLength;


                        CRC32 crc = new CRC32();
                        DataInputStream unzipStream = null;
                        try {
                            // Open the entry: stored entries are read directly, others through ZipFile
                            String entryName = entry.mFileName;
                            // Stored entries are read directly, others through a ZipFile that the
                            // archive keeps open for later entries.
                            InputStream entryStream = zipFile.getInputStream(entryName);
                            unzipStream = new DataInputStream(entryStream);

                            int bufferPointer = 0;
                            int readSize = 256 * 1024;
                            while (totalMemEntryBytes > 0) {
                                // Each chunk is the smaller of the bytes left and 256 KiB, and the
                                // cast fits an int because it is at most readSize. For example, a
                                // 600 KiB entry is read as 256, 256 and 88 KiB.
                                final int bytesToRead = (int)
                                        ((totalMemEntryBytes < readSize) ? totalMemEntryBytes : readSize);
                                // readFully throws EOFException, an IOException, if the entry is
                                // shorter than recorded. The outer catch turns that into a failed
                                // file.
                                unzipStream.readFully(dataBuf, bufferPointer, bytesToRead);


                                crc.update(dataBuf, bufferPointer, bytesToRead);
                                totalMemEntryBytes -= bytesToRead;
                                totalSize -= bytesToRead;

                                // also update total progress
                                long progress = allTotalSize - totalSize;
                                // Validation makes no time or speed estimate, so zeros are passed.
                                long timeRemaining = 0;
                                float averageSpeed = 0.0f;

                                com.google.android.vending.expansion.downloader.DownloadProgressInfo overallProgress = new com.google.android.vending.expansion.downloader.DownloadProgressInfo(allTotalSize, progress,
                                        timeRemaining, averageSpeed);


                                task.publish(overallProgress);
                            }

                            // One mismatching entry fails the whole file. The finally block still
                            // closes the stream.
                            if (crc.getValue() != entry.mCRC32) {
                                Log.e("CRCCheck", "CRC does not match for entry: "+entry.mFileName);
                                Log.e("CRCCheck", "In file: "+entry.mZipFileName);
                                return false;
                            }
                        } finally {
                            if (null != unzipStream) {
                                unzipStream.close();
                            }
                        }

                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    return false;
                }
                return true;
            }

            @Override
            public final void onResult(Boolean result) {
                // A null result leaves the validating flag set and does nothing else, so the next
                // prepareDownload repeats the check.
                if (result != null) {
                    setValidating(false);

                    if (result) {
                        // A passed check reports COMPLETED. A failed one starts the download
                        // service for the deleted or missing files.
                        stopDownload();
                    } else {
                        startDownload();
                    }
                }
            }

            @Override
            public final void onProgress(com.google.android.vending.expansion.downloader.DownloadProgressInfo... b_2s) {
                // Forwards only the first published value to onDownloadProgress, which converts it
                // to a percentage for listeners.
                if (downloaderService != null) {
                    ExtensionFilesManager2.this.onDownloadProgress(b_2s[0]);
                } else {
                    ExtensionFilesManager2.this.onDownloadProgress(b_2s[0]);
                }
            }
        }.execute();
    }

    /**
     * Sends the current status string id and state to every listener.
     */
    private void notifyListeners() {
        for (ProgressListener listener : listeners) {
            listener.onStateChanged(this.statusStringId, state);
        }
    }

    /**
     * Aborts any connected download and drops the proxy, so later resume and cancel calls skip the
     * service. It reports COMPLETED both after success and when nothing needs downloading.
     */
    private void stopDownload() {
        if (downloaderService != null) {
            downloaderService.requestAbortDownload();
            downloaderService = null;
        }
        state = ExtensionFilesManager.DownloadState.COMPLETED;
        notifyListeners();
    }

    @Override
    public final void cancelDownload() {
        resumed = false;
        if (downloaderService != null) {
            downloaderService.setDownloadFlags(0);
            downloaderService.requestAbortDownload();
            ExtensionFilesDownloaderService.stopDownloader();
            notificationManager.cancelAll();
        }
        System.exit(0);
    }

    @Override
    public final void pauseDownload() {
        // Reports DOWNLOADING, then runs the private startDownload, which starts the service if
        // required and creates the stub.
        state = ExtensionFilesManager.DownloadState.DOWNLOADING;
        notifyListeners();
        startDownload();
    }

    @Override
    public final void resumeDownload() {
        if (downloaderService != null) {
            // Sets download flag 1 on the service before asking it to continue.
            downloaderService.setDownloadFlags(1);
            downloaderService.requestContinueDownload();
        }
    }

    @Override
    public final void retryDownload() {
        // Setting resumed first makes the replay of lastState take the normal mapping instead of
        // the mobile data confirmation branch, and then the service is asked to continue.
        resumed = true;
        onDownloadStateChanged(lastState);
        if (downloaderService != null) {
            downloaderService.requestContinueDownload();
        }
    }

    @Override
    public final void onServiceConnected(Messenger msg) {
        // Wraps the service messenger in a proxy and registers the stub's messenger so callbacks
        // reach this object. downloaderClient is expected to be non-null here, since the
        // connection comes through it.
        this.downloaderService = DownloaderServiceMarshaller.CreateProxy(msg);
        downloaderService.onClientUpdated(downloaderClient.getMessenger());
        downloaderService.setDownloadFlags(0);
    }

    @Override
    public final void onDownloadStateChanged(int newState) {
        boolean doLog = false;

        // Codes 8 and 9 lead to mobile data confirmation unless resumed is set.
        if (newState == 8 || newState == 9) {
            doLog = true;
        }

        // Keeping the earlier code means retryDownload replays what came before the confirmation
        // request.
        if(!doLog && state != ExtensionFilesManager.DownloadState.NEED_MOBILE_DATA_CONFIRM) {
            lastState = newState;
        }

        // Codes 6 through 18 set hasError, and every other code clears it.
        switch (newState) {
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
                this.hasError = true;
                break;
            default:
                this.hasError = false;
        }

        // COMPLETED stays in place. Any other state is reset to DOWNLOADING before the
        // code-specific mapping below.
        if (state != ExtensionFilesManager.DownloadState.COMPLETED) {
            state = ExtensionFilesManager.DownloadState.DOWNLOADING;
        }

        // For example, code 8 with resumed false sets NEED_MOBILE_DATA_CONFIRM and leaves
        // lastState unchanged. After retryDownload the same code goes through the switch and
        // leaves DOWNLOADING.
        if(doLog && !resumed) {
            state = ExtensionFilesManager.DownloadState.NEED_MOBILE_DATA_CONFIRM;
        } else {
            switch (newState) {
                case 5:
                    // Code 5 starts CRC validation instead of completing directly.
                    startValidation();
                    break;
                case 6:
                case 10:
                    state = ExtensionFilesManager.DownloadState.NEED_WIFI;
                    break;
                case 15:
                    state = ExtensionFilesManager.DownloadState.GOOGLE_PLAY_ERROR;
                    break;
                case 50:
                    state = ExtensionFilesManager.DownloadState.NETWORK_UNAVAILABLE;
                    break;
                default:
                    break;
            }
        }

        // The status string always follows the new code, even when the state itself is unchanged.
        this.statusStringId = Helpers.getDownloaderStringResourceIDFromState(newState);
        notifyListeners();
    }

    @Override
    public final void onDownloadProgress(com.google.android.vending.expansion.downloader.DownloadProgressInfo progress) {
        Helpers.getDownloadProgressString(progress.mOverallProgress, progress.mOverallTotal);
        int percentage = 0;
        if (progress.mOverallTotal != 0) {
            // Computed in long and truncated. For example, 750 of 1000 gives 75, and a zero total
            // leaves 0.
            percentage = (int) (progress.mOverallProgress * 100 / progress.mOverallTotal);
        }

        for(ProgressListener listener: listeners) {
            listener.onProgress(percentage);
        }
    }

    @Override
    public final String getMainFileName(String file) {
        // With two files, the second archive is tried first. It falls back to the first only when
        // the second can't be opened, because a missing entry still yields a non-null 0:0 URL.
        if (extensionFiles.size() == 2) {
            // lets try 2nd extension file
            String result = buildAssetUrl(file, extensionFiles.get(1));
            if (result != null) {
                return result;
            }
        }
        return buildAssetUrl(file, extensionFiles.get(0));
    }

    @Override
    public final String getMainFileName() {
        // Returns the bare file name without a directory, and throws if the list is empty.
        return Helpers.getExpansionAPKFileName(Application.getInstance().getApplicationContext(), extensionFiles.get(0).allowed, extensionFiles.get(0).errorCode);
    }

    // Open the first Zip file.
    private synchronized com.android.vending.expansion.zipfile.ZipResourceFile getZipFile(ExtensionFilesManager.DownloadInfo info) {
        // Synchronized so concurrent callers share one cached archive per DownloadInfo. A failed
        // open is not cached, so the next call retries it.
        com.android.vending.expansion.zipfile.ZipResourceFile single = singleZipFiles.get(info);
        if (single == null) {
            try {
                // Opens only the archive selected by info.errorCode, with 0 as the second version
                // argument.
                single = com.android.vending.expansion.zipfile.APKExpansionSupport.getAPKExpansionZipFile(Application.getInstance().getApplicationContext(), info.errorCode, 0);
                singleZipFiles.put(info, single);
            } catch (IOException e) {
                Log.e(logTag, "getZipFile: ", e);

                single = null;
            }
        }
        return single;
    }

    // Open the extension Zip files.
    private synchronized com.android.vending.expansion.zipfile.ZipResourceFile openZipFiles(List<ExtensionFilesManager.DownloadInfo> extensionFiles) {
        if (zipFile == null) {
            try {
                if (extensionFiles.size() == 0) {
                    return null;
                }

                if (this.extensionFiles.size() == 2) {
                    // With two files, both versions are passed, so the entries of both archives
                    // appear in one ZipResourceFile.
                    zipFile = com.android.vending.expansion.zipfile.APKExpansionSupport.getAPKExpansionZipFile(Application.getInstance().getApplicationContext(), extensionFiles.get(0).errorCode, extensionFiles.get(1).errorCode);
                } else {
                    zipFile = com.android.vending.expansion.zipfile.APKExpansionSupport.getAPKExpansionZipFile(Application.getInstance().getApplicationContext(), extensionFiles.get(0).errorCode, 0);
                }

            } catch (IOException e) {
                zipFile = null;
            }
        }
        return zipFile;
    }


    // Builds an apk:// URL with the offset and length of the file inside the extension file.
    private String buildAssetUrl(String file, ExtensionFilesManager.DownloadInfo info) {
        com.android.vending.expansion.zipfile.ZipResourceFile zz = getZipFile(info);
        if (zz == null) {
            return null;
        }
        AssetFileDescriptor afd = zz.getAssetFileDescriptor(file);
        if (afd != null) {
            long len = afd.getLength();
            long offset = afd.getStartOffset();
            String assetUri = String.format(Locale.ENGLISH, "apk://%s:%s:%s", getFilePath(info), offset, len);
            return assetUri;
        } else {
            Log.e("ExtensionFiles", "File not found within the extension file: " + file);
        }

        // A missing entry still returns a URL, with offset and length 0, rather than null.
        String assetUri = String.format(Locale.ENGLISH, "apk://%s:%s:%s", getFilePath(info), 0L, 0L);
        return assetUri;
    }

    @Override
    public final List<String> getFileNames() {
        List<String> out = new ArrayList<>();
        if (extensionFiles.size() == 0) {
            return out;
        }
        com.android.vending.expansion.zipfile.ZipResourceFile zz = openZipFiles(extensionFiles);
        if (zz == null) {
            return out;
        }
        for (com.android.vending.expansion.zipfile.ZipResourceFile.ZipEntryRO entry : zz.getAllEntries()) {
            // Entries without a descriptor are listed with offset and length 0.
            AssetFileDescriptor afd = entry.getAssetFileDescriptor();
            long len = 0;
            long offset = 0;
            if (afd != null) {
                len = afd.getLength();
                offset = afd.getStartOffset();
            }
            // Every URL names the path of the archive that holds the entry.
            String assetUri = String.format(Locale.ENGLISH, "apk://%s:%s:%s", entry.mZipFileName, offset, len);
            out.add(assetUri);
        }
        return out;
    }

    @Override
    public final int getState() {
        // Returns 0 for an empty list, otherwise the first file's errorCode.
        if (extensionFiles.isEmpty()) {
            return 0;
        }
        return extensionFiles.get(0).errorCode;
    }


    //
    // Persist validated state
    //
    private static SharedPreferences getPreferences() {
        Context context = Application.getInstance();
        return context.getSharedPreferences("ExtensionFilesService", Context.MODE_PRIVATE);
    }

    private static boolean isValidating() {
        // The flag defaults to false, so a fresh install never starts in validation.
        return getPreferences().getBoolean("validating", false);
    }

    private static void setValidating(boolean validating) {
        SharedPreferences.Editor editor = getPreferences().edit();
        // commit() writes synchronously, so the flag is stored before the validation task starts.
        editor.putBoolean("validating", validating).commit();
    }




    //
    // Storage permissions
    //
    @Override
    public final boolean hasStoragePermission() {
        Context context = Application.getInstance();
        // Only WRITE_EXTERNAL_STORAGE is checked.
        return androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public final void startDownloadIfAllowed() {
        // Skips validation: if all files are present it reports COMPLETED, otherwise pauseDownload
        // starts the download.
        if (allFilesPresent()) {
            stopDownload();
        } else {
            pauseDownload();
        }
    }
}
