package com.sysator.common.services.ids;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Hands out ids that are unique within the running process (1, 2, 3, ...).
 */
public final class IdGenerator {

    private static final AtomicInteger lastId = new AtomicInteger();

    private IdGenerator() {
    }

    public static int nextId() {
        return lastId.incrementAndGet();
    }
}
