/*
 * Converts a licensing File into a TextPair holding its name first and its path second.
 */
package com.sysator.common.services.licensing

import com.sysator.common.base.TextPair
import com.sysator.libmi9.liblicensing.objects.File
import io.reactivex.functions.Function

internal object FileToAssetMapper : Function<File, TextPair> {
  override fun apply(file: File): TextPair = TextPair(file.name, file.path)

}
