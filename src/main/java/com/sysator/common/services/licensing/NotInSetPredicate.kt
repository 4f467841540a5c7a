/*
 * Keeps a LicensedFile only if its name is not in the given set; an empty set lets every file
 * through.
 */
package com.sysator.common.services.licensing

import com.sysator.libmi9.liblicensing.objects.LicensedFile
import io.reactivex.functions.Predicate

internal class NotInSetPredicate(private val names: Set<String>) : Predicate<LicensedFile> {
    override fun test(it: LicensedFile): Boolean = !names.contains(it.name)
}
