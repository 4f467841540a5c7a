/*
 * Runs one thread that parses queued reply lines and hands each to the callback registered for its
 * invoke id. Senders register a callback under an id through enqueueMessage, and lines arrive
 * through addMessage. A reply marked isResponse unregisters its callback and returns the id to a
 * pool that nextInvokeId uses before issuing new ids. Separate locks guard the queue, the callback
 * map and the id state.
 */
package com.sysator.cor3.mux;

import android.os.ConditionVariable;
import android.util.SparseArray;

import com.sysator.json.ConfigParser;
import com.sysator.json.RpcCall;
import com.sysator.h.log.AppLogger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MessageReceiver extends Thread {

    final ArrayList<String> pendingMessages = new ArrayList<>();
    final ConditionVariable wakeSignal = new ConditionVariable();
    final SparseArray<MessageCallback> callbacks = new SparseArray<>();
    private int lastInvokeId;
    private final HashSet<Integer> reusableInvokeIds = new HashSet<>();
    private final AtomicBoolean running = new AtomicBoolean(false);

    public MessageReceiver() {
        setName(MessageReceiver.class.getName());
    }

    @Override
    public final void run() {

        String message;
        ConfigParser cMessage;

        AppLogger.debug("Cor3MUX_ST", "started with priority set to %d", getPriority());
        running.set(true);

        while (running.get() && !interrupted()) {

            synchronized (pendingMessages) {
                if (pendingMessages.size() > 0)
                    message = pendingMessages.remove(0);
                else
                    message = null;
            }

            // This cannot lose a wakeup because addMessage adds before it opens the signal, and a
            // line added after close is found on the next pass.
            if (message == null) {
                wakeSignal.block();
                wakeSignal.close();
            } else {
                AppLogger.debug("Cor3MSG_RX", message);
                cMessage = new ConfigParser(message);
                // Id 0 marks a message with no callback; it is only logged.
                final int invokeId = cMessage.intValue;
                if (invokeId != 0) {
                    final boolean isResponse = cMessage.isResponse();
                    MessageCallback callback;
                    synchronized (callbacks) {
                        callback = callbacks.get(invokeId);
                    }

                    // An id with no registered callback throws out of run, which ends this thread.
                    if (callback == null)
                        throw new RuntimeException("Invalid invoke id received: " + message);
                    // Called outside the callbacks lock, so the callback may register further
                    // calls. Messages not marked isResponse leave it registered for later ones.
                    callback.onResponse(cMessage);

                    // a final response releases the callback and makes its invoke id reusable
                    if (isResponse) {
                        synchronized (callbacks) {
                            callbacks.remove(invokeId);
                        }
                        final Integer invokesessionId = invokeId;
                        if (invokesessionId != null && invokesessionId != 0) {
                            synchronized (reusableInvokeIds) {
                                reusableInvokeIds.add(invokesessionId);
                            }
                        }

                    }
                }
            }
        }
    }

    public final int nextInvokeId() {
        synchronized (reusableInvokeIds) {
            if (reusableInvokeIds.isEmpty()) {
                // lastInvokeId is guarded by the reusableInvokeIds lock. Pre-increment makes the
                // first fresh id 1, keeping 0 for calls without a callback. Example: after ids 1
                // and 2 are issued and 1 finishes, the next call gets 1 and the one after gets 3.
                // With several pooled ids, HashSet order decides which comes back.
                int invokeId = ++lastInvokeId;
                return invokeId;
            } else {
                final Iterator<Integer> it = reusableInvokeIds.iterator();
                final int invokeId = it.next();
                it.remove();
                return invokeId;
            }
        }
    }

    /**
     * Queues one received line and wakes the thread.
     */
    public final void addMessage(String message) {
        synchronized (pendingMessages) {
            pendingMessages.add(message);
        }
        wakeSignal.open();
    }

    /**
     * Registers the callback for the call's invoke id before the call is sent, so no reply can
     * arrive ahead of it. A call without a callback (id 0) registers nothing.
     */
    public final void enqueueMessage(RpcCall call, MessageCallback callback) {
        if (callback != null) {
            synchronized (callbacks) {
                // SparseArray.put replaces any callback already held under the same id.
                callbacks.put(call.id, callback);
            }
        }
    }

    public static final class MessageReceiverCompanion {
        private MessageReceiverCompanion() {
        }
    }

    public static final MessageReceiverCompanion companion = new MessageReceiverCompanion();
}
