/*
 * Reads a whole file as UTF-8 text from a path string; the private overload catches every
 * Throwable, so a missing or unreadable file yields null instead of an exception.
 */
package com.sysator.h.file;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import java.io.File;

public final class TextFileReader {
    public static final String readText(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        return readText(new File(path));
    }

    // Reads the whole file as text; returns null on any failure.
    private static String readText(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        String text = null;
        try {
            text = kotlin.io.FilesKt.readText(file, Charsets.UTF_8);
        } catch (Throwable ignored) {
        }
        return text;
    }
}
