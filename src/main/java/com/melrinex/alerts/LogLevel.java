/*
 * Log verbosity values that the client configuration can carry.
 */
package com.melrinex.alerts;

public enum  LogLevel {

    None, Error, Warning, Info

}
