/*
 * Adapts a Kotlin Function2 to an RxJava BiConsumer so BasePresenter.subscribeWithLatestView can
 * pass it to split. Each call forwards the view and the value and ignores the returned Unit.
 */
package com.sysator.ui.common.fragments;

import kotlin.jvm.functions.Function2;
import io.reactivex.functions.BiConsumer;

final class LatestViewActionConsumer implements BiConsumer {
    final Function2 action;

    @Override
    public final void accept(Object t, Object u) {
        this.action.invoke(t, u);
    }

    LatestViewActionConsumer(Function2 function2) {
        this.action = function2;
    }
}
