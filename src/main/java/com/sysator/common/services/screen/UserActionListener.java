package com.sysator.common.services.screen;

/**
 * Told each time the user touches the screen.
 */
public interface UserActionListener {

    void onUserAction();
}
