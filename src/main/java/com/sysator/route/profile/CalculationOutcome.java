/*
 * Base for calculation updates; subclasses report through isError whether a calculation failed.
 */
package com.sysator.route.profile;

public abstract class CalculationOutcome {
    private CalculationOutcome() {
    }

    public CalculationOutcome(byte marker) {
        this();
    }

    public abstract boolean isError();
}
