/*
 * Action whose run does nothing, for places that need an Action but no work.
 */
package com.sysator.rx.util;

import io.reactivex.functions.Action;

public final class EmptyAction implements Action {
    final String $tag;

    public EmptyAction(String tag) {
        this.$tag = tag;
    }

    @Override
    public final void run() {
    }
}
