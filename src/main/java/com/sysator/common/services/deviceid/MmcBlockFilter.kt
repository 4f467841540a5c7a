package com.sysator.common.services.deviceid

import java.io.File
import java.io.FilenameFilter

internal object MmcBlockFilter : FilenameFilter {

    /**
     *
     *
     * Tests if a specified file should be included in a file list.
     *
     * @param dir the directory in which the file was found.
     * @param name the name of the file.
     * @return `true` if and only if the name should be
     * included in the file list; `false` otherwise.
     */
    override fun accept(dir: File?, name: String): Boolean {
        // This is a substring match, not a prefix one, so any name containing mmcblk passes, such
        // as mmcblk0boot0.
        return name.contains("mmcblk")
    }
}
