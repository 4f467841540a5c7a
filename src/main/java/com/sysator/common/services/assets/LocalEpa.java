/*
 * Immutable value holding one catalog entry's asset path, sku, file kind, crc and version string.
 * equals and hashCode both use all five fields, and a null field matches only null, so entries
 * with the same values are interchangeable as map keys or set members.
 */
package com.sysator.common.services.assets;

import java.util.Objects;

/**
 * A local epa, with meta data and a path to its assets location.
 */
public final class LocalEpa {

    public final String path;
    public final String sku;
    public final FileKind fileType;
    public final long crc;
    public final String cor3Version;

    public LocalEpa(String path, String sku, FileKind fileType, long crc, String cor3Version) {
        this.path = path;
        this.sku = sku;
        this.fileType = fileType;
        this.crc = crc;
        this.cor3Version = cor3Version;
    }


    @Override
    public boolean equals(Object o) {
        // Identity returns true at once; any object that is not a LocalEpa, null included, is
        // unequal.
        if (this != o) {
            if (o instanceof LocalEpa) {
                LocalEpa other = (LocalEpa) o;
                if (Objects.equals(this.path, other.path) && Objects.equals(this.sku, other.sku)
                        && Objects.equals(this.fileType, other.fileType) && this.crc == other.crc
                        && Objects.equals(this.cor3Version, other.cor3Version)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }


    @Override
    public String toString() {
        return "LocalEpa(path="+this.path+", sku="+this.sku+", fileType="+this.fileType+", crc="+this.crc+", cor3Version="+this.cor3Version+")";
    }


    @Override
    public int hashCode() {
        // Accumulates the fields in declaration order with multiplier 31, counting a null field as
        // 0. The crc is folded in through Long.hashCode; for example, 412586687 is below 2^31, so
        // its hash is 412586687.
        String text = this.path;
        int result = (text != null ? text.hashCode() : 0) * 31;
        text = this.sku;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        FileKind type = this.fileType;
        result = ((result + (type != null ? type.hashCode() : 0)) * 31 + Long.hashCode(this.crc)) * 31;
        text = this.cor3Version;
        return result + (text != null ? text.hashCode() : 0);
    }

    }
