package com.sysator.ui.settings;

final class ViewRefreshAction extends e.f.b.j implements e.f.a.m {

    public static final ViewRefreshAction INSTANCE = new ViewRefreshAction();

    ViewRefreshAction() {
        super(2);
    }

    /**
     * The combined value is ignored; any emission just rebuilds the view.
     */
    @Override
    public final Object a(Object view, Object triple) {
        ((SettingsPresenter.SettingsPresenterView) view).refresh();
        return e.u.a;
    }
}
