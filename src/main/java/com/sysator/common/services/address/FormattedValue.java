/*
 * Wraps one formatted number string together with a placeholder string-resource id and a units id.
 * The string is exposed as a one-element list and the placeholder as the resource id. Equality and
 * hashing cover all three fields.
 */
package com.sysator.common.services.address;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class FormattedValue extends FormattedText {

    public final String value;
    private final int placeholderId;
    /**
     * Within this class it is read only by equality, hashing and toString.
     */
    public final int unitsId;

    public FormattedValue(String value, int placeholderId, int unitsId) {
        this.value = value;
        this.placeholderId = placeholderId;
        this.unitsId = unitsId;
    }

    @Override
    public List<String> getValues() {
        return Collections.singletonList(value);
    }

    @Override
    public int getStringResId() {
        return placeholderId;
    }

    @Override
    public String toString() {
        return "FormattedValue(value=" + value + ", placeholderId=" + placeholderId + ", unitsId=" + unitsId + ")";
    }

    @Override
    public int hashCode() {
        // Example: value "5" (hash 53), placeholderId 2 and unitsId 3 give (53*31+2)*31+3 = 50998;
        // a null value counts as 0.
        return ((value != null ? value.hashCode() : 0) * 31 + placeholderId) * 31 + unitsId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The class is final and the check is exact, so a FormattedValues never matches, even with
        // the same string and placeholder.
        if (!(o instanceof FormattedValue)) {
            return false;
        }
        FormattedValue other = (FormattedValue) o;
        return Objects.equals(value, other.value) && placeholderId == other.placeholderId && unitsId == other.unitsId;
    }
}
