package com.sysator.app;

/**
 * Another name callers use for the Application's injection: hands on to {@link Application}.
 */
public final class AppInjector {

    private AppInjector() {
    }

    public static void inject(Object target) {
        Application.component().inject(target);
    }
}
