package com.sysator.h.file;

import e.f.b.i;
import e.m.d_2;

import java.io.File;

public final class TextFileReader {
    public static final String readText(String path) {
        i.d(path, "path");
        return readText(new File(path));
    }

    // Reads the whole file as text; returns null on any failure.
    private static String readText(File file) {
        i.d(file, "file");
        String text = null;
        // Any Throwable, unchecked ones included, is swallowed and reported as null.
        try {
            text = e.e.b_2.a(file, d_2.a);
        } catch (Throwable ignored) {
        }
        return text;
    }
}
