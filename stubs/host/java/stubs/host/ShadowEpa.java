package stubs.host;

import com.sysator.libmi9.commoncode.Epa;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native EPA archive reader behind Epa (host runs under Robolectric only). It
 * reads the archive as a plain zip: each stored entry is listed with its name, the offset of its
 * data and its length. No archive properties are known.
 */
@Implements(Epa.class)
public class ShadowEpa {

    @Implementation
    protected static String getEpaFiles(String path) {
        JSONArray files = new JSONArray();
        if (path == null || !new File(path).isFile()) {
            return files.toString();
        }
        try (RandomAccessFile in = new RandomAccessFile(path, "r")) {
            // The end record (PK 5 6) sits in the last 22 bytes when the archive has no comment.
            byte[] end = new byte[22];
            in.seek(Math.max(0, in.length() - 22));
            in.readFully(end);
            if (le(end, 0, 4) != 0x06054b50L) {
                return files.toString();
            }
            int count = (int) le(end, 10, 2);
            long pos = le(end, 16, 4);
            byte[] head = new byte[46];
            byte[] local = new byte[30];
            // Each central directory entry (PK 1 2) names a file, its stored length and where its
            // local header is; the data follows that header's name and extra field.
            for (int i = 0; i < count; i++) {
                in.seek(pos);
                in.readFully(head);
                int nameLength = (int) le(head, 28, 2);
                byte[] name = new byte[nameLength];
                in.readFully(name);
                long header = le(head, 42, 4);
                in.seek(header);
                in.readFully(local);
                long offset = header + 30 + le(local, 26, 2) + le(local, 28, 2);
                files.put(new JSONObject().put("name", new String(name, StandardCharsets.UTF_8))
                        .put("offset", offset).put("length", le(head, 20, 4)));
                pos += 46 + nameLength + le(head, 30, 2) + le(head, 32, 2);
            }
        } catch (IOException | JSONException e) {
            return files.toString();
        }
        return files.toString();
    }

    @Implementation
    protected static String getEpaProperty(String path, String property) {
        return null;
    }

    private static long le(byte[] b, int at, int n) {
        long v = 0;
        for (int i = n - 1; i >= 0; i--) {
            v = (v << 8) | (b[at + i] & 0xff);
        }
        return v;
    }
}
