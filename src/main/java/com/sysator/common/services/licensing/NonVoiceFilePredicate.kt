/*
 * Keeps only files whose type is not VOICE, comparing the enum by identity.
 */
package com.sysator.common.services.licensing

import com.sysator.libmi9.liblicensing.objects.File
import io.reactivex.functions.Predicate

internal object NonVoiceFilePredicate : Predicate<File> {

  override fun test(file: File) = file.fileType !== File.FileType.VOICE
}
