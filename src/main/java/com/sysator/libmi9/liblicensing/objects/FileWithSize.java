/*
 * Adds a size to a File; DownloadPackage holds its files in this form.
 */
package com.sysator.libmi9.liblicensing.objects;

public class FileWithSize extends File {
    public final long size;

    public FileWithSize(String path, String name, FileType fileType, long size) {
        super(path, name, fileType);
        this.size = size;
    }
}
