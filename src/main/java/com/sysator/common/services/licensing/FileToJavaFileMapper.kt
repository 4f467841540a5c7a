/*
 * Converts a licensing-library File into a java.io.File built from its path; nothing on disk is
 * checked here.
 */
package com.sysator.common.services.licensing

import com.sysator.libmi9.liblicensing.objects.File
import io.reactivex.functions.Function

internal object FileToJavaFileMapper : Function<File, java.io.File> {
    override fun apply(file: File): java.io.File = java.io.File(file.path)
}
