/*
 * Gives static access to the application instance and to the app's version name, read from the
 * package manager.
 */
package com.sysator.util;

public final class AppInfo {
    /**
     * Read once when AppInfo is first loaded, so Application.getInstance() must already return the
     * application by then.
     */
    private static final com.sysator.app.Application appContext = com.sysator.app.Application.getInstance();
    public static final Version instance = new Version((byte) 0);

    public static final class Version {
        public static final String readVersionName() {
            try {
                // Looks up this app's own package info with no extra flags and takes its
                // versionName.
                String versionName = AppInfo.getAppContext().getPackageManager().getPackageInfo(AppInfo.getAppContext().getPackageName(), 0).versionName;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(versionName, "appContext.packageManage\u2026ckageName, 0).versionName");
                return versionName;
            } catch (Exception e) {
                // Any exception in the lookup, for example from a null application or a null
                // versionName, yields an empty string.
                return "";
            }
        }

        private Version() {
        }

        public Version(byte b) {
            this();
        }
    }

    public static final com.sysator.app.Application getAppContext() {
        return appContext;
    }

    public static final String getVersionName() {
        // Queries the package manager on every call; nothing is cached.
        return Version.readVersionName();
    }
}
