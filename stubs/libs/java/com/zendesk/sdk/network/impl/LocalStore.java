// Stand-in for the Zendesk support SDK 1.x (com.zendesk:sdk, not served by Maven Central): only the
// members this app calls. It answers from local data and keeps what the app sends on the device.
package com.zendesk.sdk.network.impl;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

/** The SDK's files on the device: JSON documents and attachment files under one folder. */
final class LocalStore {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    final File dir;

    LocalStore(File dir) {
        this.dir = dir;
    }

    /** The stored document, or an empty one when there is none yet. */
    synchronized JSONObject read(String name) throws IOException {
        File file = new File(dir, name);
        if (!file.isFile()) {
            return new JSONObject();
        }
        try (InputStream in = new FileInputStream(file)) {
            return new JSONObject(readText(in));
        } catch (JSONException e) {
            throw new IOException("Unreadable " + file + ": " + e.getMessage(), e);
        }
    }

    synchronized void write(String name, JSONObject document) throws IOException {
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        File file = new File(dir, name);
        File temp = new File(dir, name + ".tmp");
        try (FileOutputStream out = new FileOutputStream(temp)) {
            out.write(document.toString().getBytes(UTF_8));
        }
        if (!temp.renameTo(file)) {
            throw new IOException("Cannot write " + file);
        }
    }

    static String readText(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            bytes.write(buffer, 0, n);
        }
        return new String(bytes.toByteArray(), UTF_8);
    }
}
