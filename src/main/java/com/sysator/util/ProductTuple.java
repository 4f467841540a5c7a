package com.sysator.util;

/**
 * Immutable holder of the four values a product list is built from.
 */
public final class ProductTuple<A, B, C, D> {
    public final A a;
    public final B b;
    public final C c;
    public final D d;

    public ProductTuple(A a, B b, C c, D d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
