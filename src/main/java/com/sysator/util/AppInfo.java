package com.sysator.util;

public final class AppInfo {
    /**
     * Read once when AppInfo is first loaded, so App.getInstance() must already return the
     * application by then.
     */
    private static final com.sysator.app.App appContext = com.sysator.app.App.getInstance();
    public static final Version instance = new Version((byte) 0);

    public static final class Version {
        public static final String readVersionName() {
            try {
                // Any failure yields an empty string instead of an exception.
                String versionName = AppInfo.getAppContext().getPackageManager().getPackageInfo(AppInfo.getAppContext().getPackageName(), 0).versionName;
                e.f.b.i.b(versionName, "appContext.packageManage\u2026ckageName, 0).versionName");
                return versionName;
            } catch (Exception e) {
                return "";
            }
        }

        private Version() {
        }

        public Version(byte b) {
            this();
        }
    }

    public static final com.sysator.app.App getAppContext() {
        return appContext;
    }

    public static final String getVersionName() {
        return Version.readVersionName();
    }
}
