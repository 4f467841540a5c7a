/*
 * Holds several formatted strings with one placeholder resource id and a list of units ids.
 * Equality and hashing take all three fields, and two null lists count as equal.
 */
package com.sysator.common.services.address;

import java.util.List;
import java.util.Objects;

public final class FormattedValues extends FormattedText {

    private final List<String> values;
    private final int placeholderId;
    private final List<Integer> unitsIds;

    public FormattedValues(List<String> values, int placeholderId, List<Integer> unitsIds) {
        this.values = values;
        this.placeholderId = placeholderId;
        this.unitsIds = unitsIds;
    }

    @Override
    public List<String> getValues() {
        // This is the same list reference the constructor received, so any later change made by
        // its owner shows through here.
        return values;
    }

    @Override
    public int getStringResId() {
        return placeholderId;
    }

    @Override
    public String toString() {
        return "FormattedValues(values=" + values + ", placeholderId=" + placeholderId + ", unitsIds=" + unitsIds + ")";
    }

    @Override
    public int hashCode() {
        // Example: values ["5"] hashes to 84, placeholderId is 2 and unitsIds [3] hashes to 34, so
        // (84*31+2)*31 + 34 = 80820; a null list adds 0.
        int result = ((values != null ? values.hashCode() : 0) * 31 + placeholderId) * 31;
        return result + (unitsIds != null ? unitsIds.hashCode() : 0);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FormattedValues)) {
            return false;
        }
        FormattedValues other = (FormattedValues) o;
        return Objects.equals(values, other.values) && placeholderId == other.placeholderId
                && Objects.equals(unitsIds, other.unitsIds);
    }
}
