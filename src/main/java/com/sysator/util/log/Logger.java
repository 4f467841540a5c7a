package com.sysator.util.log;

/**
 * Tagged logger as the ui code sees it; {@link com.sysator.h.log.Logger2} (built by
 * {@link com.sysator.h.log.AppLogger}) is the implementation.
 */
public interface Logger {

    void debug(String message, Object... args);

    void warn(String message, Object... args);

    void log(String message, Object... args);
}
