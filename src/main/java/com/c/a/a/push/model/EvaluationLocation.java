package com.c.a.a.push.model;

/**
 * Evaluation location from server within push data message
 */
public final class EvaluationLocation {
    /**
     * Fixed at construction; may be null, which toString prints as gps=null.
     */
    public final Gps gps;

    public EvaluationLocation(Gps gps) {
        this.gps = gps;
    }

    @Override
    public final String toString() {
        return "EvaluationLocation{" +
                "gps=" + gps +
                '}';
    }
}
