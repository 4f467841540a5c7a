/*
 * Fluent helpers for filling an Android Bundle: each put writes into the wrapped bundle and
 * returns the builder, so calls chain and the finished Bundle is read from the bundle field.
 */
package com.sysator.util;

import android.os.Bundle;

import java.io.Serializable;

public final class BundleArgs {

    /**
     * Wraps either a caller's bundle, which is written in place, or a fresh one from the
     * no-argument constructor.
     */
    public static class BundleBuilder {
        public final Bundle bundle;

        public BundleBuilder(Bundle bundle) {
            this.bundle = bundle;
        }

        public BundleBuilder() {
            this(new Bundle());
        }

        public final BundleBuilder putSerializable(String key, Serializable value) {
            bundle.putSerializable(key, value);
            return this;
        }

        public final BundleBuilder putBoolean(String key, boolean value) {
            bundle.putBoolean(key, value);
            return this;
        }

        public final BundleBuilder putLong(String key, long value) {
            bundle.putLong(key, value);
            return this;
        }

        public final BundleBuilder putInt(String key, int value) {
            bundle.putInt(key, value);
            return this;
        }

        public final BundleBuilder putString(String key, String value) {
            bundle.putString(key, value);
            return this;
        }
    }

    /**
     * A {@link BundleBuilder} whose puts pick the bundle type from the value.
     */
    public static final class Builder extends BundleBuilder {

        /**
         * Overload choice follows the argument's static type: a null literal picks this String
         * version, a primitive true picks the boolean one, and a boxed Boolean picks the
         * Serializable one, because Java tries subtyping before unboxing.
         */
        public final Builder put(String key, String value) {
            putString(key, value);
            return this;
        }

        public final Builder put(String key, boolean value) {
            putBoolean(key, value);
            return this;
        }

        public final Builder put(String key, Serializable value) {
            putSerializable(key, value);
            return this;
        }
    }

    /**
     * Starts a new bundle with the given value.
     */
    public final BundleBuilder putSerializable(String key, Serializable value) {
        // Returns a plain BundleBuilder, so further chained calls use the putX names, not
        // Builder's put overloads.
        return new BundleBuilder().putSerializable(key, value);
    }
}
