/*
 * Resolves the app's storage folders once, at construction: the internal data, cache and files
 * folders, the external files and cache folders, and the products and products_temp folders. The
 * getters hand these out as path strings, and makeDir adds subfolders on request. The products
 * folders go under basePath plus the package name when that folder already exists, and otherwise
 * under the external files folder. migrateExternalData first moves legacy files from the data
 * folder into the files folder, then moves product files from a launch-label folder on shared
 * storage into the products folder. The space queries read the file system that holds the products
 * folder.
 */
package com.sysator.common.services.environment;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;

import com.sysator.h.log.AppLogger;
import com.sysator.h.log.Logger2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

import static com.sysator.h.file.FileUtils.joinPath;
import static com.sysator.h.file.FileUtils.makeDir;

public final class DefaultEnvironment implements Environment2 {

    /**
     * Used only to report a construction failure and a missing launch label.
     */
    private final Logger2 logger = AppLogger.tag(this).build();

    private final String   launchLabel;
    private final String   dataDir;
    private final String   cacheDir;
    private final String   filesDir;
    /**
     * Set to false in the constructor and never changed, so isMigrationPending always returns
     * false.
     */
    private final boolean  migrationPending;
    /**
     * The external and products paths stay null unless both external folders resolve, so their
     * getters then return null.
     */
    private String         externalCacheDir = null;
    private String         externalFilesDir = null;
    private String         productsDir      = null;
    private String         productsTempDir  = null;
    private boolean        externalReady    = false;
    /**
     * Assigned only inside the external branch, in its package-suffixed form; stays null when
     * external storage is unavailable.
     */
    private String         basePath;
    private String         assetsPath;

    public DefaultEnvironment(final Context context, String launchLabel, String basePath) {
        this.launchLabel = launchLabel;
        this.dataDir = context.getApplicationInfo().dataDir;
        this.cacheDir = context.getCacheDir().getAbsolutePath();
        this.filesDir = context.getFilesDir().getAbsolutePath();
        this.migrationPending = false;
        try {
            File f1 = context.getExternalFilesDir(null);
            File f2 = context.getExternalCacheDir();
            // Android returns null for either folder when shared storage is not available, and
            // both are required before any products folder is chosen.
            if ((f1 != null) && (f2 != null)) {
                externalFilesDir = f1.getAbsolutePath();
                externalCacheDir = f2.getAbsolutePath();
                boolean external = false;
                if (!TextUtils.isEmpty(basePath)) {
                    // For example, basePath "/sdcard/x" with package "a.b" becomes
                    // "/sdcard/x/a.b".
                    basePath = String.format(Locale.US, "%s/%s", basePath, context.getPackageName());
                    File dir = new File(basePath);
                    // This folder must already exist because it is never created here; only its
                    // products and products_temp subfolders are made.
                    if (dir.isDirectory()) {
                        external = true;
                        productsDir = makeDir(basePath, "products");
                        productsTempDir = makeDir(basePath, "products_temp");
                    }
                }
                if (!external) {
                    productsDir = resolveExternalFile("products");
                    productsTempDir = resolveExternalFile("products_temp");
                }
                this.basePath = basePath;
                assetsPath = String.format(Locale.US, "%s/%s", basePath, "assets");
                // Set as the last step, so an exception anywhere above leaves it false.
                externalReady = true;
            }
        } catch (Throwable e) {
            // Clears the external and products paths, so later getters and space queries see null
            // or 0 instead of paths from a half-finished setup.
            logger.info(e, "init error");
            externalFilesDir = null;
            externalCacheDir = null;
            productsDir = null;
            productsTempDir = null;
        }
    }

    @Override
    public final boolean isMigrationPending() {
        return migrationPending;
    }

    @Override
    public final boolean isExternalAvailable() {
        return externalReady;
    }

    @Override
    public final String getFilesPath(final String join) {
        // A null join returns the files folder itself; any other value is made as a subfolder and
        // its path returned, as getFilesPath("mib") does during migration.
        if (join == null) {
            return filesDir;
        }
        return makeDir(filesDir, join);
    }

    @Override
    public final String getBasePath() {
        return basePath;
    }

    private String resolveExternalFile(final String id) {
        return makeDir(externalFilesDir, id);
    }

    @Override
    public final String getProductsPath() {
        return productsDir;
    }

    @Override
    public final String getProductsTempPath() {
        return productsTempDir;
    }

    @Override
    public final String getCachePath(final String join) {
        if (join == null) {
            return cacheDir;
        }
        return makeDir(cacheDir, join);
    }

    @Override
    public final String getExternalCachePath(final String join) {
        if (join == null) {
            return externalCacheDir;
        }
        return makeDir(externalCacheDir, join).toString();
    }

    @Override
    public final void migrateExternalData(final Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String dir = info.applicationInfo.dataDir;

            // migrate mi9v2.m9l into the files dir
            moveFile(joinPath(new String[]{dir, "mi9v2.m9l"}), filesDir);

            // migrate legacy mib files
            File[] files = new File(dir).listFiles(dir1 -> isLegacyFile(dir1));
            if (files != null) {
                for (File file : files) {
                    moveFile(file.getAbsolutePath(), getFilesPath("mib"));
                }
            }
            migrateExternalFiles();
        } catch (PackageManager.NameNotFoundException e) {
            migrateExternalFiles();
        }
    }

    /**
     * Matches names such as "ro_mib_01" or "rw_mib_x" by prefix, and mib_version.version only by
     * exact name.
     */
    private static boolean isLegacyFile(File f) {
        final String name = f.getName();
        return name.startsWith("ro_mib_") ||
                name.startsWith("rw_mib_") ||
                name.equals("mib_version.version");
    }

    private void migrateExternalFiles() {
        // The source folder name comes from the launch label, so without it there is nothing to
        // look for.
        if (launchLabel == null) {
            logger.warn("Launch label is needed to migrate data");
            return;
        }
        // For example, the label "My App" reads from the folder My_App at the root of external
        // storage.
        String dirName = launchLabel.replace(" ", "_");
        String source = joinPath(new String[]{Environment.getExternalStorageDirectory().getAbsolutePath(), dirName});
        File sourceDir = new File(source);

        if (!sourceDir.exists()) {
            return;
        }
        long start = System.currentTimeMillis();
        final String dest = productsDir;
        File[] sourceFiles = sourceDir.listFiles();
        if (sourceFiles != null) {
            for (File product : sourceFiles) {
                if (product.isFile()) {
                    // loose files are discarded
                    product.delete();
                } else {
                    // Only the direct files of each product folder are moved, because moveFile
                    // skips anything that is not a file. File.delete removes only empty folders,
                    // so a product folder with entries left in it stays.
                    File[] files = product.listFiles();
                    if (files != null) {
                        for (File file : files) {
                            moveFile(file.getAbsolutePath(), dest);
                        }
                    }
                    product.delete();
                }
            }
        }
        // Like the product folders, this is removed only if it is now empty.
        sourceDir.delete();
        long duration = System.currentTimeMillis() - start;
        new StringBuilder("migrationExternalFiles duration ").append(duration).append("ms");
    }

    /**
     * Never overwrites. When the destination exists, the source is deleted anyway. When the rename
     * fails, the file is copied instead and the source is deleted only after a successful copy.
     * Null arguments and non-file sources are ignored.
     */
    private static void moveFile(String oldPath, String dir) {
        if ((oldPath == null) || (dir == null)) {
            return;
        }
        File old = new File(oldPath);
        if (!old.isFile()) {
            return;
        }
        // The destination keeps the source's file name, so <data>/mi9v2.m9l moved into the files
        // folder becomes <files>/mi9v2.m9l.
        File dst = new File(joinPath(new String[]{dir, old.getName()}));
        if (dst.exists()) {
            // not going to override files
            Log.e("AppEnvironment", String.format(Locale.ENGLISH, "migration of %s failed, destination files exists", oldPath));
            old.delete();
            return;
        }
        // renameTo fails when the source and destination lie on different file systems, which is
        // the case the copy fallback covers.
        if (!old.renameTo(dst)) {
            Log.e("AppEnvironment", String.format(Locale.ENGLISH, "migration of %s failed, rename failed", oldPath));
            if (copyFile(old, dst)) {
                old.delete();
            }
        }
    }

    private static boolean copyFile(File src, File dst) {
        // Copies in 8 KB chunks, and try-with-resources closes both streams. On an IOException the
        // partial destination is deleted and false is returned, so moveFile keeps the source.
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return true;
        } catch (IOException e) {
            dst.delete();
            return false;
        }
    }

    @Override
    public final long getTotalSpace() {
        // Returns 0 when no products folder was resolved; otherwise StatFs reports on the file
        // system that holds that folder.
        if (productsDir == null) {
            return 0;
        }
        return new StatFs(productsDir).getTotalBytes();
    }

    @Override
    public final long getAvailableSpace() {
        if (productsDir == null) {
            return 0;
        }
        return new StatFs(productsDir).getAvailableBytes();
    }
}
