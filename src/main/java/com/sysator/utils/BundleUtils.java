package com.sysator.utils;

import com.sysator.util.BundleArgs;

/**
 * Bundle building under the name the automotive screens use; see {@link BundleArgs}.
 */
public final class BundleUtils {

    private BundleUtils() {
    }

    public static final class BundleBuilder extends BundleArgs.BundleBuilder {
    }
}
