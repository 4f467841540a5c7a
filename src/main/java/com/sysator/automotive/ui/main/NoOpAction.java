/*
 * An Action1 that ignores every value it receives; call never reads the stored presenter.
 */
package com.sysator.automotive.ui.main;

import rx.functions.Action1;

final class NoOpAction implements Action1 {

    final AutomotiveRadarsPresenter presenter;

    NoOpAction(AutomotiveRadarsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void call(final Object o) {
    }
}
