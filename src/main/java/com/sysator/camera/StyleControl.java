package com.sysator.camera;

/**
 * A map layer that can be shown or hidden; returns whether the call succeeded.
 */
public interface StyleControl {

    boolean setVisible(boolean visible);

    /**
     * The same as {@link #setVisible(boolean)}.
     */
    default boolean setTrafficVisible(boolean visible) {
        return setVisible(visible);
    }
}
