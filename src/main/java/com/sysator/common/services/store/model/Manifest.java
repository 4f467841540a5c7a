/*
 * Serializable resource description holding a name, a url, a preview type and a checksum.
 * Instances are made only through ManifestBuilder, because the constructor is package-private.
 */
package com.sysator.common.services.store.model;

import java.io.Serializable;

public final class Manifest implements Serializable {
    public final String         name;
    public final String         url;
    public final PreviewUrlType type;
    public final String         checksum;

    Manifest(ManifestBuilder builder) {
        this.name = builder.name;
        this.type = builder.type;
        this.url = builder.url;
        this.checksum = builder.checksum;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        Manifest manifest = (Manifest) o;
        // name and type are dereferenced without null checks here and in hashCode, so every
        // compared or hashed manifest needs both set.
        if (!name.equals(manifest.name)) {
            return false;
        }
        if (type != manifest.type) {
            return false;
        }
        if (url != null ? !url.equals(manifest.url) : manifest.url != null) {
            return false;
        }
        return checksum != null ? checksum.equals(manifest.checksum) : manifest.checksum == null;
    }

    @Override
    public final int hashCode() {
        int result = name.hashCode();
        result = 31 * result + type.hashCode();
        result = 31 * result + (url != null ? url.hashCode() : 0);
        result = 31 * result + (checksum != null ? checksum.hashCode() : 0);
        return result;
    }

    /**
     * The public constructor sets only url and type. name and checksum are package-private fields
     * that code in this package can set before build, and they stay null otherwise.
     */
    public static final class ManifestBuilder {
        PreviewUrlType type;
        String name;
        String url;
        String checksum;

        public ManifestBuilder(String url, PreviewUrlType type) {
            this.url = url;
            this.type = type;
        }

        /**
         * The fields are read at call time, so changes to the builder afterwards do not alter a
         * manifest already built.
         */
        public final Manifest build() {
            return new Manifest(this);
        }
    }
}
