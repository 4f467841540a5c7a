package com.sysator.ui.navigation;

import e.f.a.m;
import e.f.b.i;
import e.f.b.j;
import e.u;

/**
 * Two-argument callback that takes the view and the combined flag and forwards the flag to
 * setWdwWarningEnabled.
 */
final class WarningSetter extends j implements m {
    static final WarningSetter INSTANCE = new WarningSetter();

    WarningSetter() {
        super(2);
    }

    @Override
    public final Object a(Object obj, Object obj1) {
        NavigationSettingsFragment.NavigationSettingsView navigationSettingsView =
                (NavigationSettingsFragment.NavigationSettingsView) obj;
        Boolean bool = (Boolean) obj1;
        i.d(navigationSettingsView, "$receiver");
        i.b(bool, "it");
        navigationSettingsView.setWdwWarningEnabled(bool.booleanValue());
        return u.a;
    }
}
