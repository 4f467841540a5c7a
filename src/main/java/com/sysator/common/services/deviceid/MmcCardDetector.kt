/*
 * Lists mmcblk block devices under /sys/block that have a readable device/cid, and offers a
 * Completable that polls for such a card.
 */
package com.sysator.common.services.deviceid

import io.reactivex.Completable
import io.reactivex.rxkotlin.toFlowable
import java.io.File

object MmcCardDetector {

    @JvmStatic
    fun listCards(eMMCAllowed: Boolean): List<SdCardRecord> {
        val blockRoot = File("/sys/block/")
        if (!blockRoot.exists()) {
            return listOf()
        }
        return blockRoot.listFiles(MmcBlockFilter).orEmpty().mapNotNull {
            if (it == null || !it.exists()) return@mapNotNull null
            // Unless eMMCAllowed, the entry named mmcblk0 is dropped.
            if (!eMMCAllowed && "mmcblk0" == it.name) return@mapNotNull null
            val device = File(it.path + "/device")
            if (!device.exists()) return@mapNotNull null
            val cid = readTextFile(device.path + "/cid")?.trim() ?: return@mapNotNull null
            SdCardRecord(it.name, cid)
        }
    }

    @JvmStatic
    private fun readTextFile(filePath: String): String? = runCatching {
        File(filePath).readText(Charsets.UTF_8)
    }.getOrNull()

    /**
     * flatMap starts all six timers at once, so checks run 0 to 5 seconds after subscription; the
     * Completable completes on the first hit, or after the last check even without a card.
     */
    @JvmStatic
    fun waitForCard(): Completable =
        (0..5).toFlowable()
            .map(RetryDelayMapper())
            .flatMap(TimerPublisherMapper)
            .filter(CardPresentPredicate())
            .firstElement()
            .ignoreElement()
}
