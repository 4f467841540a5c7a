/*
 * Declares a checksum that can be fed incrementally as a download listener or computed directly
 * from a file on disk.
 */
package com.sysator.common.services.download;

import com.sysator.common.base.Cancellable;
import com.sysator.common.services.http.DownloadListener;
import com.sysator.common.services.http.DownloadProgressListener;

import java.io.File;

public interface FileChecksum extends DownloadListener {

	long getChecksum();

	void calculate(File file, Cancellable cancellable, DownloadProgressListener downloadProgressListener);

}
