/*
 * Keeps only replies whose isSuccess flag is false, so successful replies are dropped from the
 * stream.
 */
package com.sysator.cor3.map.poi

import com.sysator.json.ConfigParser
import io.reactivex.functions.Predicate

internal object NotFinishedFilter : Predicate<Any> {

    override fun test(item: Any): Boolean {
        item as ConfigParser
        return !item.isSuccess
    }
}
