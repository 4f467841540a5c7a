/*
 * Pairs a warning kind with an optional distance; the constructor sets only the kind, so the
 * distance stays null until it is assigned.
 */
package com.melrinex.alerts;

public final class WarningEvent {
    public Float distance;
    public WarningType warningType;

    public enum WarningType {
        IAmWWD, WWDInFront, NoWWD
    }

    public WarningEvent(WarningType newWarningType) {
        this.warningType = newWarningType;
    }

    @Override
    public final String toString() {
        return "WarningEvent{currentWarningType=" + this.warningType + ", distance=" + this.distance + '}';
    }
}
