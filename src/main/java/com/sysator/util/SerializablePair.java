/*
 * Holds two serializable values as an immutable pair; the class is marked deprecated.
 */
package com.sysator.util;

import java.io.Serializable;

@Deprecated
public class SerializablePair<S extends Serializable, T extends Serializable> implements Serializable {
    public final S first;
    public final T second;

    public SerializablePair(S first, T second) {
        this.first = first;
        this.second = second;
    }
}
