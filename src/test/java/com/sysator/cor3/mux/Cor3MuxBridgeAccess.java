package com.sysator.cor3.mux;

import java.nio.charset.StandardCharsets;

/**
 * Test access to a bridge whose receiver runs but whose writer does not: calls are registered by
 * invoke id, and replies are fed in as the native side would deliver them.
 */
public final class Cor3MuxBridgeAccess {
    public final Cor3MuxBridge bridge = new Cor3MuxBridge();

    public Cor3MuxBridgeAccess() {
        bridge.receiver.start();
    }

    /** Waits until a call is registered under the id, so its replies have a callback. */
    public void awaitCall(int invokeId) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            synchronized (bridge.receiver.callbacks) {
                if (bridge.receiver.callbacks.get(invokeId) != null) {
                    return;
                }
            }
            Thread.sleep(5);
        }
        throw new AssertionError("no call registered under id " + invokeId);
    }

    /** Waits until the answered call's id is free again, so that the next call reuses it. */
    public void awaitReleased(int invokeId) throws Exception {
        java.lang.reflect.Field field = MessageReceiver.class.getDeclaredField("reusableInvokeIds");
        field.setAccessible(true);
        java.util.Set<?> free = (java.util.Set<?>) field.get(bridge.receiver);
        for (int i = 0; i < 400; i++) {
            synchronized (free) {
                if (free.contains(invokeId)) {
                    return;
                }
            }
            Thread.sleep(5);
        }
        throw new AssertionError("id " + invokeId + " not released");
    }

    public void reply(String lines) {
        bridge.cor3JniCallback(lines.getBytes(StandardCharsets.UTF_8));
    }
}
