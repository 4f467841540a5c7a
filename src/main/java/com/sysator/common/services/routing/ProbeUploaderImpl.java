package com.sysator.common.services.routing;

import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.environment.Environment2;
import com.sysator.common.services.http.ClientFactory;
import com.sysator.common.services.session.SessionService;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

import io.reactivex.disposables.Disposable;

/**
 * Probe task run by the engine's navigation logger: it samples probes into a working folder every
 * sampling interval and hands each finished probe file to the upload folder, from where the engine
 * uploads it to the probes url. Each finished file is counted, and the upload folder is kept within
 * the configured file size and file count.
 */
public final class ProbeUploaderImpl implements ProbeTask {

    static final String WORKING_DIR = "probes";
    static final String UPLOAD_DIR = "probes_upload";

    private final AlertRepository alertRepository;
    private final NetworkMonitor networkMonitor;
    private final SessionService sessionService;
    private final ClientFactory clientFactory;
    private final Environment2 environment;
    private final String uploadUrl;
    private final float samplingInterval;
    private final int uploadInterval;
    private final int maxProbeFileSize;
    private final int maxNumberOfFiles;

    private Disposable logger;
    private int probeFiles;
    private Throwable lastError;

    public ProbeUploaderImpl(AlertRepository alertRepository, NetworkMonitor networkMonitor,
                             SessionService sessionService, ClientFactory clientFactory,
                             Environment2 environment, String uploadUrl, float samplingInterval,
                             int uploadInterval, int maxProbeFileSize, int maxNumberOfFiles) {
        this.alertRepository = alertRepository;
        this.networkMonitor = networkMonitor;
        this.sessionService = sessionService;
        this.clientFactory = clientFactory;
        this.environment = environment;
        this.uploadUrl = uploadUrl;
        this.samplingInterval = samplingInterval;
        this.uploadInterval = uploadInterval;
        this.maxProbeFileSize = maxProbeFileSize;
        this.maxNumberOfFiles = maxNumberOfFiles;
    }

    /**
     * Starts the navigation logger once; a second call while it runs does nothing.
     */
    @Override
    public synchronized void load() {
        if (logger != null && !logger.isDisposed()) {
            return;
        }
        final String workingDir = environment.getFilesPath(WORKING_DIR);
        final String uploadDir = environment.getFilesPath(UPLOAD_DIR);
        logger = alertRepository.getLatestUpdate()
                .flatMapPublisher(monitor -> monitor.startNavigationLogger(sessionService.getUid(), workingDir,
                        uploadDir, uploadUrl, samplingInterval, uploadInterval))
                .subscribe(ignore -> onProbeFile(uploadDir), this::onError);
    }

    private synchronized void onProbeFile(String uploadDir) {
        probeFiles++;
        lastError = null;
        final File[] files = new File(uploadDir).listFiles();
        if (files == null) {
            return;
        }
        // Oversized files are dropped, then the oldest ones until maxNumberOfFiles remain.
        Arrays.sort(files, Comparator.comparingLong(File::lastModified).reversed());
        int kept = 0;
        for (File file : files) {
            if (file.length() > maxProbeFileSize || kept >= maxNumberOfFiles) {
                file.delete();
            } else {
                kept++;
            }
        }
    }

    private synchronized void onError(Throwable error) {
        lastError = error;
    }

    @Override
    public synchronized String getInfo() {
        final boolean running = logger != null && !logger.isDisposed();
        return "probes " + (running ? "on" : "off")
                + ", files " + probeFiles
                + ", online " + networkMonitor.isConnected()
                + (lastError != null ? ", error " + lastError.getMessage() : "");
    }
}
