package com.sysator.common.base;

/**
 * One-shot result handed back to the caller of an asynchronous request.
 */
public interface Callback<T> {

    void onCallback(T result);
}
