/*
 * Holds a name plus five related nullable fields, compared by value across all six in declaration
 * order. equals and hashCode use the same order, so equal objects hash equal, and toString prints
 * the same six.
 */
package com.sysator.b.c.traffic;

import java.io.Serializable;
import java.util.Objects;

public final class TowardsInfo implements Serializable {

    public final String name;
    private final String unabbreviated;
    private final String languageCode;
    private final Integer routeType;
    private final String phoneme;
    private final String phonemeFormat;

    /**
     * Stores all six arguments as given, without checks; four of them are Strings that could be
     * swapped without a compile error.
     */
    public TowardsInfo(String name, String unabbreviated, String languageCode, Integer routeType, String phoneme, String phonemeFormat) {
        super();
        this.name = name;
        this.unabbreviated = unabbreviated;
        this.languageCode = languageCode;
        this.routeType = routeType;
        this.phoneme = phoneme;
        this.phonemeFormat = phonemeFormat;
    }

    /**
     * Private, so only this class can call it. It yields an instance with all six fields null,
     * which equals any other all-null TowardsInfo and hashes to 0.
     */
    private TowardsInfo() {
        this(null, null, null, null, null, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TowardsInfo)) return false;

        TowardsInfo that = (TowardsInfo) o;

        if (!Objects.equals(name, that.name)) return false;
        if (!Objects.equals(unabbreviated, that.unabbreviated)) return false;
        if (!Objects.equals(languageCode, that.languageCode)) return false;
        if (!Objects.equals(routeType, that.routeType)) return false;
        if (!Objects.equals(phoneme, that.phoneme)) return false;
        return Objects.equals(phonemeFormat, that.phonemeFormat);
    }

    @Override
    public int hashCode() {
        // Worked example: with only name set to "a", the result is 97*31^5 = 2777027647. That
        // exceeds the int range and wraps to -1517939649, a harmless negative hash.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (unabbreviated != null ? unabbreviated.hashCode() : 0);
        result = 31 * result + (languageCode != null ? languageCode.hashCode() : 0);
        result = 31 * result + (routeType != null ? routeType.hashCode() : 0);
        result = 31 * result + (phoneme != null ? phoneme.hashCode() : 0);
        result = 31 * result + (phonemeFormat != null ? phonemeFormat.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TowardsInfo(name=" + name
                + ", unabbreviated=" + unabbreviated
                + ", languageCode=" + languageCode
                + ", routeType=" + routeType
                + ", phoneme=" + phoneme
                + ", phonemeFormat=" + phonemeFormat
                + ")";
    }
}
