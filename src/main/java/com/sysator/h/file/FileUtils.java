package com.sysator.h.file;

import com.sysator.app.Application;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

/**
 * File util functions.
 */
public final class FileUtils {

    /**
     * Writes the provided string to a file, replacing its previous content.
     * The file is deleted if writing fails.
     * @param destination destination full path.
     * @param src         String to be written to file.
     * @return true if file was written.
     */
    public static boolean writeText(final String destination, final String src) {
        // FileOutputStream truncates an existing file when it opens it. A failed write can
        // therefore leave partial text, and the catch deletes that file. The text is encoded with
        // the platform default charset.
        File from = new File(destination);

        try {
            FileOutputStream stream = new FileOutputStream(from);
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream));
            writer.write(src);
            writer.flush();
            writer.close();
            return true;
        } catch (IOException e) {
            // Only a regular file is removed. If destination names a directory, opening it fails
            // and the directory is left as it is.
            if (from.exists() && from.isFile()) {
                from.delete();
            }

            return false;
        }
    }

    /**
     * Reads an asset file as text.
     * @param file asset path.
     * @return file content, or null if it couldn't be read.
     */
    @Deprecated
    public static String readAsset(String file) {
        // Starting empty means an empty asset gives an empty string; null comes only from a read
        // failure.
        String line = "";

        try {
            InputStream stream = Application.getContext().getAssets().open(file);
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
            char[] text = new char[4096];

            // Reads in chunks of up to 4096 chars until read returns -1. A read may return fewer
            // chars, so only the first read chars of the buffer are appended.
            while (true) {
                int read = reader.read(text);
                if (read == -1) {
                    reader.close();
                    break;
                }

                line = line + String.copyValueOf(text, 0, read);
            }
        } catch (IOException e) {
            return null;
        }

        return line;
    }

    /**
     * Deletes a file at a given location.
     * @param src location to delete
     * @return true if deleted successfully.
     */
    public static boolean deleteFile(final String src) {
        return deleteFile(new File(src));
    }

    /**
     * Deletes a file at a given location.
     * @param from file to delete
     * @return true if deleted successfully.
     */
    public static boolean deleteFile(final File from) {
        // A missing path or a directory returns false and nothing is touched; directories go
        // through deleteDirectory.
        if (from.exists() && from.isFile()) {
            return from.delete();
        } else {
            return false;
        }
    }

    /**
     * Deletes a file, or a directory with all its contents.
     * @param from file or directory to delete
     * @return true if deleted successfully.
     */
    public static boolean delete(final File from) {
        return from.isDirectory() ? deleteDirectory(from) : deleteFile(from);
    }

    /**
     * Rename file.
     * @param from file to be renamed.
     * @param to   rename to
     * @return true if renamed successfully.
     */
    public static boolean renameFile(final File from, final File to) {
        // Only regular files are renamed; a missing source or a directory returns false.
        if (from.exists() && from.isFile()) {
            return from.renameTo(to);
        } else {
            return false;
        }
    }

    /**
     * Deletes a directory and all its contents.
     * @param from directory to delete.
     * @return true if deleted successfully.
     */
    public static boolean deleteDirectory(final File from) {
        if (from.exists() && from.isDirectory()) {
            // Contents go first because File.delete fails on a non-empty directory. The directory
            // delete is still tried after a partial clear, and the result is false if either step
            // failed.
            boolean result = clearDirectory(from);
            return from.delete() && result;
        } else {
            return false;
        }
    }

    /**
     * Clears directory and all its contents.
     * @param from directory to clear.
     * @return true if cleared successfully. <code>false</code> if one or more files
     * not deleted.
     */
    public static boolean clearDirectory(final File from) {
        if (from.exists() && from.isDirectory()) {
            // list() returns null on an I/O error; that counts as failure and nothing is deleted.
            final String[] children = from.list();
            if (children == null) {
                return false;
            }

            // A failed entry marks the result but doesn't stop the loop, so as much as possible is
            // removed.
            boolean deletedSubFileSuccess = true;

            for (int i = 0; i < children.length; ++i) {

                File file = new File(from, children[i]);

                // Subdirectories recurse through deleteDirectory, which clears them and then
                // removes them.
                if (file.isDirectory()) {
                    boolean success = deleteDirectory(file);
                    if (!success) {
                        deletedSubFileSuccess = false;
                        continue;
                    }
                } else {
                    boolean success = deleteFile(file);
                    if (!success) {
                        deletedSubFileSuccess = false;
                        continue;
                    }
                }
            }

            return deletedSubFileSuccess;

        } else {
            return false;
        }
    }

    /**
     * makedirectory.
     * @param path directory path.
     * @return dir string representation.
     * @throws RuntimeException if directory couldn't be created.
     */
    public static String makeDir(final String path) {
        // The inner makeDir already wraps its failures, so the cause chain holds two
        // RuntimeExceptions.
        try {
            return makeDir(new File(path));

        } catch (Throwable error) {
            throw new RuntimeException("mkDir error: path: "
                    + path,
                    error);
        }
    }

    /**
     * makedirectory.
     * @param path directory path.
     * @return dir string representation.
     * @throws RuntimeException if directory couldn't be created.
     */
    public static String makeDir(final File path) {
        try {
            // The mkdirs result is ignored and existence is checked again instead, so a directory
            // created at the same time by another thread or process still counts as success.
            if (!path.exists()) {
                path.mkdirs();
                if (!path.exists()) {
                    throw new FileNotFoundException();
                }

            }
            return path.toString();

        } catch (Throwable error) {
            throw new RuntimeException("mkDir error: dir: "
                    + path,
                    error);
        }
    }

    /**
     * Makes a directory at the joined path.
     * @param start base path.
     * @param end   suffix appended to the base path.
     * @return dir string representation.
     * @throws RuntimeException if directory couldn't be created.
     */
    public static String makeDir(final String start, final String end) {
        try {
            return makeDir(new File(joinPath(start, end)));

        } catch (Throwable error) {
            throw new RuntimeException("mkDir error: path: "
                    + start
                    + " suffix:"
                    + end,
                    error);
        }
    }

    /**
     * Joins path parts with "/" separators, stopping at the first null part.
     */
    public static String joinPath(String... paths) {
        // With no parts, or a null first part, the result is an empty string.
        StringBuilder result = new StringBuilder();

        boolean first = true;
        for (String path : paths) {
            // Parts after the first null are dropped: joinPath("a", null, "c") gives "a".
            if (path == null) {
                break;
            }

            if (first) {
                first = false;
            } else {
                // A separator is added only when the result doesn't already end with one. A
                // leading "/" on a later part is kept, so ("a/", "b") gives "a/b" but ("a", "/b")
                // gives "a//b".
                if (!result.substring(result.length() - 1).equals("/")) {
                    result.append("/");
                }
            }

            result.append(path);
        }
        return result.toString();
    }
}
