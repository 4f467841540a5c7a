/*
 * Computes a CRC32 over a file's contents excluding its first HEADER_SIZE bytes. The bytes come
 * either incrementally through the download listener callbacks or from calculate reading the file
 * from disk. calculate resets the state first and reports running byte totals to an optional
 * progress listener. On a read error it resets again, leaving the value of a freshly reset CRC32.
 */
package com.sysator.common.services.download;

import com.sysator.common.base.Cancellable;
import com.sysator.common.services.http.DownloadProgressListener;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.zip.CRC32;

public final class HeaderChecksum implements FileChecksum {

	public static final int HEADER_SIZE = 14;

	private final CRC32 crc = new CRC32();
	private long processedBytes = 0;

	/**
	 * CRC checksum of the data following the first [HEADER_SIZE] bytes
	 *
	 * @return checksum (32 bits)
	 */
	@Override
	public final long getChecksum() {
		return crc.getValue();
	}

	@Override
	public final void onStart() {
		processedBytes = 0;
		crc.reset();
	}

	@Override
	public final void onData(final byte[] buffer, final int len) {

		// processedBytes counts header bytes too, which is how the skip is placed; e.g. with 10
		// bytes seen and a 1024-byte chunk, offset is 4 and the CRC covers the last 1020, while a
		// chunk ending at or before byte 14 adds nothing.
		if (processedBytes < HEADER_SIZE) {
			if (processedBytes + len > HEADER_SIZE) {
				int offset = (int) (HEADER_SIZE - processedBytes);
				crc.update(buffer, offset, len - offset);
			}
		} else {
			crc.update(buffer, 0, len);
		}

		processedBytes += len;
	}

	@Override
	public final void calculate(final File file, final Cancellable cancellable, final DownloadProgressListener downloadProgressListener) {
		onStart();

		if (!file.exists()) {
			return;
		}

		BufferedInputStream bufferedInputStream = null;
		try {
			bufferedInputStream =
					new BufferedInputStream(new FileInputStream(file));
			final byte[] buffer = new byte[1024];
			int readBytesCount;
			while ((readBytesCount = bufferedInputStream.read(buffer)) >= 0) {
				if (cancellable.isCancelled()) {
					return;
				}

				onData(buffer, readBytesCount);
				if (downloadProgressListener != null) {
					downloadProgressListener.onDataDownloaded(processedBytes);
				}
			}
		} catch (IOException e) {
			onStart();
		} finally {
			if (bufferedInputStream != null) {
				try {
					bufferedInputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
