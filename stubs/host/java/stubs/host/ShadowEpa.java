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
            byte[] head = new byte[30];
            long pos = 0;
            // Walks the local file headers (PK 3 4) one after another.
            while (pos + 30 <= in.length()) {
                in.seek(pos);
                in.readFully(head);
                if (le(head, 0, 4) != 0x04034b50L) {
                    break;
                }
                long size = le(head, 18, 4);
                int nameLength = (int) le(head, 26, 2);
                int extraLength = (int) le(head, 28, 2);
                byte[] name = new byte[nameLength];
                in.readFully(name);
                long offset = pos + 30 + nameLength + extraLength;
                files.put(new JSONObject().put("name", new String(name, StandardCharsets.UTF_8)).put("offset", offset).put("length", size));
                pos = offset + size;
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
