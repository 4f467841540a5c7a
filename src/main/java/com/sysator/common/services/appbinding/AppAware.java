package com.sysator.common.services.appbinding;

import com.sysator.app.App;

/**
 * Implemented by objects that need the App instance handed to them.
 */
public interface AppAware {

    /**
     * Attach given app to this object
     *
     * @param app
     *         an app instance
     */
    void attachApp(App app);
}
