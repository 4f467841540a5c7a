package com.sysator.app;

import android.content.Context;

import com.sysator.app.di.AutomotiveComponent;

/**
 * Another name callers use for the Application: every call hands on to {@link Application}.
 */
public final class App {

    private App() {
    }

    public static Application getInstance() {
        return Application.getInstance();
    }

    public static Application get() {
        return Application.getInstance();
    }

    public static Context getContext() {
        return Application.getContext();
    }

    public static AutomotiveComponent getComponent() {
        return Application.getComponent();
    }
}
