/*
 * Contract for the app's storage paths, the move of legacy data into them, and the total and free
 * space where products are stored.
 */
package com.sysator.common.services.environment;

import android.content.Context;

public interface Environment2 {

    String getFilesPath(String join);

    String getBasePath();

    String getProductsPath();

    String getProductsTempPath();

    String getCachePath(String join);

    String getExternalCachePath(String join);

    boolean isExternalAvailable();

    void migrateExternalData(Context context);

    boolean isMigrationPending();

    long getTotalSpace();

    long getAvailableSpace();
}
