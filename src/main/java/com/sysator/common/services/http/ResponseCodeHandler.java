package com.sysator.common.services.http;

/**
 * Records the last response code. This base version never asks for a retry.
 */
public class ResponseCodeHandler {
    public int code = 0;

    /**
     * Returns if a request has to be retried
     */
    public boolean handleCode(int code) {
        this.code = code;
        return false;
    }
}
