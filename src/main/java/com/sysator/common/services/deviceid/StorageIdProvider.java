/*
 * Uses the cid of the first record in the card list as the device id, computed once through a
 * Kotlin lazy; a null result stays cached, so each later call throws.
 */
package com.sysator.common.services.deviceid;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class StorageIdProvider implements DeviceIdProvider {
    private final Lazy<String> idLazy = LazyKt.lazy((Function0<String>) StorageIdLookup.INSTANCE);

    @Override
    public final String getDeviceId() {
        final String id = idLazy.getValue();
        if (id != null) {
            return id;
        } else {
            throw new RuntimeException("Unable to read id");
        }
    }
}
