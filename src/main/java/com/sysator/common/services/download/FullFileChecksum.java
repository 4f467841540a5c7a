/*
 * Computes a CRC32 over every byte of a file. The bytes come either chunk by chunk through the
 * download listener callbacks or from calculate, which reads the file from disk after restarting
 * the sum and reports running byte totals to an optional progress listener.
 */
package com.sysator.common.services.download;

import com.sysator.common.base.Cancellable;
import com.sysator.common.services.http.DownloadProgressListener;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.zip.CRC32;

public final class FullFileChecksum implements FileChecksum {

	private final CRC32 crc = new CRC32();
	private long processedBytes;

	@Override
	public final long getChecksum() {
		return crc.getValue();
	}

	@Override
	public final void onStart() {
		// onStart must run before each new sequence of onData calls, because both the CRC and the
		// byte count accumulate across calls.
		processedBytes = 0;
		crc.reset();
	}

	@Override
	public final void onData(final byte[] buffer, final int len) {
		crc.update(buffer, 0, len);
		processedBytes += len;
	}

	/**
	 * Calculates the CRC Checksum for the whole file.
	 */
	@Override
	public final void calculate(final File file, final Cancellable cancellable, final DownloadProgressListener downloadProgressListener) {
		onStart();

		if (!file.exists()) {
			return;
		}

		try (final BufferedInputStream bufferedInputStream =
				     new BufferedInputStream(new FileInputStream(file), 1024)) {
			final byte[] buffer = new byte[1024];
			int readBytesCount;
			while ((readBytesCount = bufferedInputStream.read(buffer)) >= 0) {
				// Returning here leaves the checksum covering only the chunks read so far.
				if (cancellable.isCancelled()) {
					return;
				}

				onData(buffer, readBytesCount);
				if (downloadProgressListener != null) {
					downloadProgressListener.onDataDownloaded(processedBytes);
				}
			}
		} catch (IOException e) {
			// Passed on unchecked, as the interface declares no checked exceptions
			throw sneakyThrow(e);
		}
	}

	/**
	 * Rethrows any throwable without declaring it, because the cast to T is erased at runtime.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable throwable) throws T {
		throw (T) throwable;
	}
}
