package com.sysator.common.services.deviceid;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Returns the cid of the SD card record picked from the list, or null if there is none.
/*package*/final class StorageIdLookup extends Lambda<String> implements Function0<String> {
    public static final StorageIdLookup INSTANCE = new StorageIdLookup();

    @Override
    public final String invoke() {
        // Result may be null; the cid is only read when a record is present.
        SdCardRecord record = CollectionsKt.firstOrNull(MmcCardDetector.listCards(false));
        return record != null ? record.cid : null;
    }

    StorageIdLookup() {
        super(0);
    }
}
