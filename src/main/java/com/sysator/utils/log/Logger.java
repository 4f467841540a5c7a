package com.sysator.utils.log;

/**
 * Tagged logger as the automotive code sees it; {@link com.sysator.h.log.Logger2} (built by
 * {@link com.sysator.h.log.AppLogger}) is the implementation.
 */
public interface Logger {

    void debug(Throwable t);
}
