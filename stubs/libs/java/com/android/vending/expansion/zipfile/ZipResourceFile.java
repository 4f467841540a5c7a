// Stand-in for the APK expansion zip file library (com.android.vending.expansion.zipfile, source-only,
// not served by Maven Central): only the members this app calls. It really reads the zip files given.
package com.android.vending.expansion.zipfile;

import android.content.res.AssetFileDescriptor;
import android.os.ParcelFileDescriptor;

import java.io.EOFException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Collection;
import java.util.HashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * The entries of one or more zip files, read from their central directories. An entry of a
 * later (patch) file replaces the entry of the same name in an earlier one. Stored (uncompressed)
 * entries can be opened in place as an AssetFileDescriptor on the zip file.
 */
public class ZipResourceFile {

    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final int CENTRAL_SIGNATURE = 0x02014b50;
    private static final int LOCAL_SIGNATURE = 0x04034b50;
    private static final int EOCD_SIZE = 22;
    private static final int MAX_COMMENT = 0xffff;
    private static final int CENTRAL_HEADER_SIZE = 46;
    private static final int LOCAL_HEADER_SIZE = 30;

    /** Entries by name. */
    public final HashMap<String, ZipEntryRO> mHashMap = new HashMap<>();
    /** java.util.zip handles of the zip files, opened by callers that read compressed entries. */
    public final HashMap<File, ZipFile> mZipFiles = new HashMap<>();

    public ZipResourceFile(String zipFileName) throws IOException {
        addPatchFile(zipFileName);
    }

    public void addPatchFile(String zipFileName) throws IOException {
        File file = new File(zipFileName);
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            long length = raf.length();
            if (length < EOCD_SIZE) {
                throw new IOException("Not a zip file: " + zipFileName);
            }
            int tailLength = (int) Math.min(length, EOCD_SIZE + MAX_COMMENT);
            byte[] tail = new byte[tailLength];
            raf.seek(length - tailLength);
            raf.readFully(tail);
            ByteBuffer tailBuffer = ByteBuffer.wrap(tail).order(ByteOrder.LITTLE_ENDIAN);
            int eocd = -1;
            for (int i = tailLength - EOCD_SIZE; i >= 0; i--) {
                if (tailBuffer.getInt(i) == EOCD_SIGNATURE) {
                    eocd = i;
                    break;
                }
            }
            if (eocd < 0) {
                throw new IOException("No end of central directory in " + zipFileName);
            }
            int entryCount = tailBuffer.getShort(eocd + 10) & 0xffff;
            long directorySize = tailBuffer.getInt(eocd + 12) & 0xffffffffL;
            long directoryOffset = tailBuffer.getInt(eocd + 16) & 0xffffffffL;
            if (directoryOffset + directorySize > length) {
                throw new IOException("Bad central directory in " + zipFileName);
            }
            byte[] directory = new byte[(int) directorySize];
            raf.seek(directoryOffset);
            raf.readFully(directory);
            ByteBuffer dir = ByteBuffer.wrap(directory).order(ByteOrder.LITTLE_ENDIAN);
            byte[] localHeader = new byte[LOCAL_HEADER_SIZE];
            ByteBuffer local = ByteBuffer.wrap(localHeader).order(ByteOrder.LITTLE_ENDIAN);
            int pos = 0;
            for (int n = 0; n < entryCount; n++) {
                if (pos + CENTRAL_HEADER_SIZE > directorySize || dir.getInt(pos) != CENTRAL_SIGNATURE) {
                    throw new IOException("Bad central directory entry " + n + " in " + zipFileName);
                }
                ZipEntryRO entry = new ZipEntryRO(zipFileName, file);
                entry.mMethod = dir.getShort(pos + 10) & 0xffff;
                entry.mCRC32 = dir.getInt(pos + 16) & 0xffffffffL;
                entry.mCompressedLength = dir.getInt(pos + 20) & 0xffffffffL;
                entry.mUncompressedLength = dir.getInt(pos + 24) & 0xffffffffL;
                int nameLength = dir.getShort(pos + 28) & 0xffff;
                int extraLength = dir.getShort(pos + 30) & 0xffff;
                int commentLength = dir.getShort(pos + 32) & 0xffff;
                entry.mLocalHdrOffset = dir.getInt(pos + 42) & 0xffffffffL;
                entry.mFileName = new String(directory, pos + CENTRAL_HEADER_SIZE, nameLength, "UTF-8");

                // the data starts after the local header, whose name and extra field lengths may
                // differ from the central directory's
                raf.seek(entry.mLocalHdrOffset);
                try {
                    raf.readFully(localHeader);
                } catch (EOFException e) {
                    throw new IOException("Truncated local header of " + entry.mFileName + " in " + zipFileName);
                }
                if (local.getInt(0) != LOCAL_SIGNATURE) {
                    throw new IOException("Bad local header of " + entry.mFileName + " in " + zipFileName);
                }
                entry.mOffset = entry.mLocalHdrOffset + LOCAL_HEADER_SIZE
                        + (local.getShort(26) & 0xffff) + (local.getShort(28) & 0xffff);

                mHashMap.put(entry.mFileName, entry);
                pos += CENTRAL_HEADER_SIZE + nameLength + extraLength + commentLength;
            }
        }
    }

    public ZipEntryRO[] getAllEntries() {
        Collection<ZipEntryRO> entries = mHashMap.values();
        return entries.toArray(new ZipEntryRO[entries.size()]);
    }

    /** The descriptor of a stored entry; null when there is no such entry or it is compressed. */
    public AssetFileDescriptor getAssetFileDescriptor(String assetPath) {
        ZipEntryRO entry = mHashMap.get(assetPath);
        return entry == null ? null : entry.getAssetFileDescriptor();
    }

    /**
     * The uncompressed bytes of an entry, read through the entry's zip file (opened once and kept
     * in mZipFiles); null when there is no such entry.
     */
    public InputStream getInputStream(String assetPath) throws IOException {
        ZipEntryRO entry = mHashMap.get(assetPath);
        if (entry == null) {
            return null;
        }
        ZipFile zipFile = mZipFiles.get(entry.mFile);
        if (zipFile == null) {
            zipFile = new ZipFile(entry.mFile, ZipFile.OPEN_READ);
            mZipFiles.put(entry.mFile, zipFile);
        }
        ZipEntry zipEntry = zipFile.getEntry(assetPath);
        return zipEntry == null ? null : zipFile.getInputStream(zipEntry);
    }

    /** One entry of a zip file. */
    public static final class ZipEntryRO {
        public final File mFile;
        public String mFileName;
        public final String mZipFileName;
        public long mLocalHdrOffset;
        public int mMethod;
        public long mCRC32;
        public long mCompressedLength;
        public long mUncompressedLength;
        /** Where the entry's data starts in the zip file. */
        public long mOffset;

        ZipEntryRO(String zipFileName, File file) {
            this.mZipFileName = zipFileName;
            this.mFile = file;
        }

        /** Stored entries only: the entry's bytes as a range of the zip file. */
        public AssetFileDescriptor getAssetFileDescriptor() {
            if (mMethod != 0) {
                return null;
            }
            try {
                ParcelFileDescriptor pfd = ParcelFileDescriptor.open(mFile, ParcelFileDescriptor.MODE_READ_ONLY);
                return new AssetFileDescriptor(pfd, mOffset, mUncompressedLength);
            } catch (FileNotFoundException e) {
                return null;
            }
        }
    }
}
