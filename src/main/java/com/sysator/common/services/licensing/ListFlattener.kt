/*
 * Concatenates a list of lists into one list, keeping element order and nulls. For example,
 * [[a],[],[b,c]] gives [a,b,c].
 */
package com.sysator.common.services.licensing

import io.reactivex.functions.Function

internal object ListFlattener : Function<List<List<Any?>>, List<Any?>> {
    override fun apply(listOfLists: List<List<Any?>>): List<Any?> = listOfLists.flatten()
}
