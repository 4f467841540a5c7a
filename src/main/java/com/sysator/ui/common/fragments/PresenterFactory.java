package com.sysator.ui.common.fragments;

import com.sysator.app.Application;

import f.a.a_2;
import f.b.b_2;

public abstract class PresenterFactory<P extends BasePresenter> implements a_2 {
    protected abstract P newPresenter();

    @Override
    public b_2 createPresenter() {
        return createInjectedPresenter();
    }

    private P createInjectedPresenter() {
        P presenter = newPresenter();
        // Every presenter made here is injected before it is returned. A null from newPresenter
        // skips injection and is returned as null.
        if (presenter != null) {
            Application.component().inject(presenter);
        }
        return presenter;
    }
}
