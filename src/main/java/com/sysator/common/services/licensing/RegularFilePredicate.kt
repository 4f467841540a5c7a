/*
 * Keeps only paths that exist on disk and are regular files, dropping directories.
 */
package com.sysator.common.services.licensing

import io.reactivex.functions.Predicate

internal object RegularFilePredicate : Predicate<java.io.File> {
    override fun test(javaFile: java.io.File): Boolean = javaFile.exists() && javaFile.isFile
}
