/*
 * Receiver interface for push text, warning events, error codes, status text and fleet changes.
 */
package com.melrinex.alerts;

public interface WwdClientCallback {
    void onPushMessage(String message);

    void onWarning(WarningEvent warningEvent);

    void onError(ErrorCode errorCode);

    void onStatus(String status);

    void onFleetChange(String fleetId);
}
