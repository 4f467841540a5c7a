package com.sysator.app;

import android.content.Context;

import com.sysator.app.di.AutomotiveComponent;

/**
 * Another name callers use for the Application: the base class of {@link Application}, so an App
 * is the Application itself; every static call hands on to it.
 */
public abstract class App extends android.app.Application {

    App() {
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
