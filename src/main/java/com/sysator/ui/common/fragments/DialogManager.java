package com.sysator.ui.common.fragments;

import android.content.Context;
import android.view.View;

/**
 * The side menu as the screens see it: binding it to the activity's views, the drawer state, and
 * the back handling a root screen hands to it.
 */
public interface DialogManager {

    /**
     * The views the side menu is built into.
     */
    interface Host {
        View findViewById(int id);

        Context getContext();
    }

    void bind(Host host);

    void openDrawerContent(Host host);

    void setCurrentFragment(Class<? extends NFragment> fragmentClass);

    boolean isDrawerOpen();

    void closeDrawer();

    void setDrawerLocked(boolean locked);

    void toggleDrawer();

    void setEnabled(boolean enabled);

    boolean isEnabled();

    void handleBack();

    void navigateBack();

    void setRootClass(Class<? extends NFragment> rootClass);
}
