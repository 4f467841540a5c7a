/*
 * Ignores the tick value and checks whether any card other than mmcblk0 is present.
 */
package com.sysator.common.services.deviceid

import io.reactivex.functions.Predicate

internal class CardPresentPredicate : Predicate<Long> {

    /** Include eMMC storage in this search. */
    private val eMMCAllowed = false

    override fun test(value: Long): Boolean {
        // eMMCAllowed is false, so mmcblk0 is always skipped.
        val sdCard = MmcCardDetector.listCards(eMMCAllowed).firstOrNull()
        return sdCard != null
    }

}
