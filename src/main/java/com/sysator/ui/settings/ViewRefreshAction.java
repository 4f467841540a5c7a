/*
 * Acts as a two-argument Kotlin function object that casts its first argument to the settings view
 * and calls refresh, ignoring the second argument.
 */
package com.sysator.ui.settings;

final class ViewRefreshAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {

    public static final ViewRefreshAction INSTANCE = new ViewRefreshAction();

    ViewRefreshAction() {
        super(2);
    }

    @Override
    public final Object invoke(Object view, Object triple) {
        ((SettingsPresenter.SettingsPresenterView) view).refresh();
        return kotlin.Unit.INSTANCE;
    }
}
