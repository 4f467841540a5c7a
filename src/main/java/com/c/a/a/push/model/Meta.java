/*
 * Carries a message's meta values as boxed integers, so absent ones stay null; toString prints all
 * four, nulls included.
 */
package com.c.a.a.push.model;

/**
 * Meta data from server
 */
public final class Meta {
    public Integer headingDirection;
    public Integer radius;
    public Integer lifetime;
    public Integer headingRelevance;

    @Override
    public final String toString() {
        return "Meta{" +
                "headingDirection=" + headingDirection +
                ", radius=" + radius +
                ", lifetime=" + lifetime +
                ", headingRelevance=" + headingRelevance +
                '}';
    }
}
