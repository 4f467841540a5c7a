/*
 * Wraps one user service instance, which is given once at construction.
 */
package com.zendesk.sdk.network.impl;

import com.zendesk.sdk.network.UserService;

final class UserServiceHolder {

    final UserService userService;

    UserServiceHolder(UserService userService) {
        this.userService = userService;
    }
}
