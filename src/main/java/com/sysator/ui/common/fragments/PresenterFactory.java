/*
 * Lets a subclass build a presenter with newPresenter and then fills its @Inject fields, such as
 * mainScheduler, through the application component before nucleus receives the presenter.
 */
package com.sysator.ui.common.fragments;

import com.sysator.app.Application;

import nucleus5.presenter.Presenter;

public abstract class PresenterFactory<P extends BasePresenter> implements nucleus5.factory.PresenterFactory<P> {
    protected abstract P newPresenter();

    @Override
    public P createPresenter() {
        return createInjectedPresenter();
    }

    private P createInjectedPresenter() {
        P presenter = newPresenter();
        // A null from newPresenter skips injection and is returned as it is.
        if (presenter != null) {
            Application.component().inject(presenter);
        }
        return presenter;
    }
}
