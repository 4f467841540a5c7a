package com.sysator.common.services.download;

import com.sysator.common.services.store.model.DownloadInfo;
import com.sysator.common.services.store.model.Offer;

import java.util.Set;

/**
 * The observe methods report the running product id, running flag, whole state and queued ids.
 */
public interface InstallationManager {

	rx.f_2<Long> observeRunningProductId();

	boolean isRunning();

	rx.f_2<Boolean> observeRunning();

	rx.f_2<InstallationState> observeState();

	rx.f_2<Set<Long>> observeEnqueuedIds();

	rx.f_2<Long> enqueue(DownloadInfo downloadInfo, String productName, FileChecksum fileChecksum);

	void enqueueFirst(Offer offer);

	void remove(Offer offer);

	void clear();

	void start();

	void cancel(final Offer offer);

	void retry(final Offer offer);
}
