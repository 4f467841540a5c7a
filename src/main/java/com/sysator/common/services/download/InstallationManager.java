/*
 * Declares a queue of products to download and install, exposing the running product id, running
 * flag, full state and enqueued ids as rx observables; enqueue takes a FileChecksum for the
 * download and answers with an observable of Long.
 */
package com.sysator.common.services.download;

import com.sysator.common.services.store.model.DownloadInfo;
import com.sysator.common.services.store.model.Offer;

import java.util.Set;

public interface InstallationManager {

	rx.Observable<Long> observeRunningProductId();

	boolean isRunning();

	rx.Observable<Boolean> observeRunning();

	rx.Observable<InstallationState> observeState();

	/**
	 * The latest state of observeState: the running product and the queued ones.
	 */
	InstallationState getDownloadQueue();

	rx.Observable<Set<Long>> observeEnqueuedIds();

	rx.Observable<Long> enqueue(DownloadInfo downloadInfo, String productName, FileChecksum fileChecksum);

	void enqueueFirst(Offer offer);

	void remove(Offer offer);

	void clear();

	void start();

	void cancel(final Offer offer);

	void retry(final Offer offer);
}
