/*
 * Writes a real ZIP with two uncompressed entries into a temporary folder and lists it with
 * EpaServiceImpl.getEpaContents. Using the listed offset and size of the second entry, it reads
 * that entry's bytes back with a plain RandomAccessFile and compares them. The stored helper
 * writes each entry with the STORED method, so the archive holds the raw bytes at the reported
 * offset.
 */
package com.sysator.common.services.epa;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Reading a product archive's table of contents through Epa (answered by the host stand-in). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EpaServiceImplTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void listsEachFileWithOffsetAndSizeOfItsData() throws Exception {
        File archive = tmp.newFile("voice.epa");
        byte[] first = "first file".getBytes(StandardCharsets.UTF_8);
        byte[] second = "the second one".getBytes(StandardCharsets.UTF_8);
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(archive))) {
            stored(zip, "a.txt", first);
            stored(zip, "dir/b.bin", second);
        }

        List<EpaService.EpaContent> contents = new EpaServiceImpl().getEpaContents(archive.getPath());

        // Entries come back in archive order: a.txt at index 0, dir/b.bin at index 1.
        assertEquals(2, contents.size());
        assertEquals("dir/b.bin", contents.get(1).name);
        assertEquals(second.length, contents.get(1).size);
        // "size" is the data length and "offset" points at the data itself
        byte[] read = new byte[(int) contents.get(1).size];
        try (RandomAccessFile in = new RandomAccessFile(archive, "r")) {
            in.seek(contents.get(1).offset);
            in.readFully(read);
        }
        assertArrayEquals(second, read);
    }

    /**
     * STORED entries must have their size and CRC set before putNextEntry, because ZipOutputStream
     * writes both into the local header instead of computing them after the data.
     */
    private static void stored(ZipOutputStream zip, String name, byte[] data) throws Exception {
        ZipEntry entry = new ZipEntry(name);
        entry.setMethod(ZipEntry.STORED);
        entry.setSize(data.length);
        CRC32 crc = new CRC32();
        crc.update(data);
        entry.setCrc(crc.getValue());
        zip.putNextEntry(entry);
        zip.write(data);
        zip.closeEntry();
    }
}
