/*
 * Holds one street description in nine nullable fields that are set once by the constructor and
 * compared by value. equals checks all nine with Objects.equals, and hashCode folds the same nine
 * in the same order with a multiplier of 31, so equal objects hash equal. Nothing is validated, so
 * any field, including name, may be null.
 */
package com.sysator.b.c.traffic;

import java.io.Serializable;
import java.util.Objects;

public final class StreetInfo implements Serializable {

    public final String name;
    public final String houseNumberId;
    public final Integer routeType;
    public final String shieldNumber;
    /**
     * Private, as are the four fields after it, so outside code sees them only through equals,
     * hashCode and toString.
     */
    private final Integer priority;
    private final String unabbreviated;
    private final String languageCode;
    private final String phoneme;
    private final String phonemeFormat;

    /**
     * Nine positional parameters, seven of them Strings, so swapping two strings still compiles.
     * Arguments are stored unchecked.
     */
    public StreetInfo(String name, String houseNumberId, Integer routeType, String shieldNumber, Integer priority, String unabbreviated, String languageCode, String phoneme, String phonemeFormat) {
        super();
        this.name = name;
        this.houseNumberId = houseNumberId;
        this.routeType = routeType;
        this.shieldNumber = shieldNumber;
        this.priority = priority;
        this.unabbreviated = unabbreviated;
        this.languageCode = languageCode;
        this.phoneme = phoneme;
        this.phonemeFormat = phonemeFormat;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StreetInfo)) return false;

        StreetInfo that = (StreetInfo) o;

        if (!Objects.equals(name, that.name)) return false;
        if (!Objects.equals(houseNumberId, that.houseNumberId)) return false;
        // Objects.equals compares the Integers by value, so two routeType values of 500 that were
        // boxed separately still match, where == could fail.
        if (!Objects.equals(routeType, that.routeType)) return false;
        if (!Objects.equals(shieldNumber, that.shieldNumber)) return false;
        if (!Objects.equals(priority, that.priority)) return false;
        if (!Objects.equals(unabbreviated, that.unabbreviated)) return false;
        if (!Objects.equals(languageCode, that.languageCode)) return false;
        if (!Objects.equals(phoneme, that.phoneme)) return false;
        return Objects.equals(phonemeFormat, that.phonemeFormat);
    }

    @Override
    public int hashCode() {
        // With every field null, each step adds 0 and the result is 0.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (houseNumberId != null ? houseNumberId.hashCode() : 0);
        result = 31 * result + (routeType != null ? routeType.hashCode() : 0);
        result = 31 * result + (shieldNumber != null ? shieldNumber.hashCode() : 0);
        result = 31 * result + (priority != null ? priority.hashCode() : 0);
        result = 31 * result + (unabbreviated != null ? unabbreviated.hashCode() : 0);
        result = 31 * result + (languageCode != null ? languageCode.hashCode() : 0);
        result = 31 * result + (phoneme != null ? phoneme.hashCode() : 0);
        result = 31 * result + (phonemeFormat != null ? phonemeFormat.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "StreetInfo(name=" + name
                + ", houseNumberId=" + houseNumberId
                + ", routeType=" + routeType
                + ", shieldNumber=" + shieldNumber
                + ", priority=" + priority
                + ", unabbreviated=" + unabbreviated
                + ", languageCode=" + languageCode
                + ", phoneme=" + phoneme
                + ", phonemeFormat=" + phonemeFormat
                + ")";
    }
}
