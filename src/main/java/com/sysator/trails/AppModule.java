package com.sysator.trails;

/**
 * The engine's trails service ("Trails"); the app makes no calls on it yet.
 */
public interface AppModule {
}
