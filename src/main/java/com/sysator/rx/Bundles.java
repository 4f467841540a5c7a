package com.sysator.rx;

import com.sysator.util.BundleArgs;

/**
 * Bundle building under the name the store screens use; see {@link BundleArgs}.
 */
public final class Bundles {

    private Bundles() {
    }

    public static final class Builder extends BundleArgs.BundleBuilder {
    }
}
