package com.sysator.common.services.deviceid;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Returns the cid of the SD card record titled "mmcblk0", or null if there is none.
final class SdCardIdLookup extends Lambda<String> implements Function0<String> {
    /**
     * Shared stateless instance used as the lazy initializer.
     */
    public static final SdCardIdLookup INSTANCE = new SdCardIdLookup();

    @Override
    public final String invoke() {
        // The first record whose title matches wins; later duplicates are ignored.
        for (final SdCardRecord record: MmcCardDetector.listCards(true)) {
            // Null-safe comparison, so records with a null title are simply skipped.
            if (Intrinsics.areEqual((Object) record.title, (Object) "mmcblk0")) {
                return record.cid;
            }
        }
        return null;
    }

    SdCardIdLookup() {
        // Arity 0, matching Function0.
        super(0);
    }
}
