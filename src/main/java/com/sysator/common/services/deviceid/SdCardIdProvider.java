/*
 * Uses the cid of the "mmcblk0" SD card record as the device id, looked up once through a Kotlin
 * lazy; a null result is cached too, so every later call throws.
 */
package com.sysator.common.services.deviceid;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class SdCardIdProvider implements DeviceIdProvider {
    private final Lazy<String> idLazy = LazyKt.lazy((Function0<String>) SdCardIdLookup.INSTANCE);

    @Override
    public final String getDeviceId() {
        final String id = idLazy.getValue();
        if (id == null) {
            throw new RuntimeException("Unable to read id, check permissions");
        } else {
            return id;
        }
    }
}
