/*
 * Wraps a Kotlin Function2 as an RxJava BiConsumer for BasePresenter.subscribeOneShot. It forwards
 * each view and value pair and drops the Unit the function returns.
 */
package com.sysator.ui.common.fragments;

import kotlin.jvm.functions.Function2;
import io.reactivex.functions.BiConsumer;

final class OneShotActionConsumer implements BiConsumer {
    final Function2 action;

    @Override
    public final void accept(Object t, Object u) {
        this.action.invoke(t, u);
    }

    OneShotActionConsumer(Function2 function2) {
        this.action = function2;
    }
}
