/*
 * Cancellation flag that can also run a hook to abort an in-flight call. executeCall installs the
 * hook, and a cancel() made before that only sets the flag, which callers poll through
 * isCancelled.
 */
package com.sysator.common.services.http;

import com.sysator.common.base.Cancellable;

public final class CancellationToken implements Cancellable {
    // Runnable executed when a call is cancelled. Set before call.execute(...)
    @SuppressWarnings("CanBeFinal") Runnable onCancel = null;
    private boolean cancelled = false;

    @Override
    public final void cancel() {
        cancelled = true;
        final Runnable onCancel = this.onCancel;
        if(onCancel == null) return;
        onCancel.run();
    }

    @Override
    public final boolean isCancelled() {
        return cancelled;
    }
}
