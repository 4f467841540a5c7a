/*
 * Defines the tagged logging calls that AppLogger.Builder hands out: NOOP discards them, and
 * TaggedLogger forwards each one to AppLogger's static methods with its tag after checking its
 * minimum level. In TaggedLogger a method name does not always match the priority it logs at (info
 * messages go out at WARN, warn messages at ERROR), and each gate compares the minimum level with
 * that actual priority. The default warn, error and log methods route into the abstract ones, so
 * they share the same gating or silence.
 */
package com.sysator.h.log;

import android.util.Log;

/**
 * Logging API proxy to internal logging implementation.
 */
public interface Logger2 extends com.sysator.util.log.Logger, com.sysator.utils.log.Logger {
    /**
     * No Operation instance of a logger.
     */
    Logger2 NOOP = new Logger2() {

        /**
         * {@inheritDoc}
         */
        @Override public final void verbose(Throwable t) { }

        /**
         * {@inheritDoc}
         */
        @Override public final void verbose(Throwable t, String message, Object... args) { }

        /**
         * {@inheritDoc}
         */
        @Override public final void verbose(String message, Object... args) { }

        /**
         * {@inheritDoc}
         */
        @Override public final void debug(Throwable t) { }

        /**
         * {@inheritDoc}
         */
        @Override public final void debug(Throwable t, String message, Object... args) { }

        /**
         * {@inheritDoc}
         */
        @Override public final void debug(String message, Object... args) {}

        /**
         * {@inheritDoc}
         */
        @Override public final void info(String message, Object... args) {}

        /**
         * {@inheritDoc}
         */
        @Override public final void info(Throwable t) {}


        /**
         * {@inheritDoc}
         */
        @Override public final void info(Throwable t, String message, Object... args) {}

        /**
         * {@inheritDoc}
         */
        @Override public final void warn(String message, Object... args) {}
    };

    /**
     * TaggedLogger logs this at DEBUG, gated at DEBUG.
     */
    void verbose(Throwable t);

    void verbose(Throwable t, String message, Object... args);

    void verbose(String message, Object... args);

    /**
     * TaggedLogger logs this at WARN through AppLogger.debug(tag, t).
     */
    void debug(Throwable t);

    void debug(Throwable t, String message, Object... args);

    void debug(String message, Object... args);

    /**
     * TaggedLogger sends this to AppLogger.warn, so it is logged at WARN.
     */
    void info(String message, Object... args);

    /**
     * TaggedLogger logs this at ERROR through AppLogger.info(tag, t).
     */
    void info(Throwable t);

    void info(Throwable t, String message, Object... args);

    /**
     * TaggedLogger sends this to AppLogger.error, so it is logged at ERROR.
     */
    void warn(String message, Object... args);

    /**
     * Warn-level log of a throwable (the level {@link #debug(Throwable)} logs at).
     */
    default void warn(Throwable t) {
        debug(t);
    }

    /**
     * Error-level log of a throwable (the level {@link #info(Throwable)} logs at).
     */
    default void error(Throwable t) {
        info(t);
    }

    /**
     * Error-level log of a throwable with a message.
     */
    default void error(Throwable t, String message, Object... args) {
        info(t, message, args);
    }

    /**
     * Debug-level log of a message.
     */
    @Override
    default void log(String message, Object... args) {
        debug(message, args);
    }

    /**
     * variation on Logger proxying to {@link AppLogger}.
     */
     final class TaggedLogger implements Logger2 {

        /**
         * Passed unchanged to every AppLogger call; AndroidLogTree moves tags longer than 23
         * characters into the message.
         */
        private final String tag;

        /**
         * Minimum android.util.Log priority; a call passes its gate when this is at most the
         * priority the call logs at.
         */
        private final int level;

        /**
         * Provide the tag to be used for all logging calls.
         */
        public TaggedLogger(final String tag, final int minimalLevel) {
            this.tag = tag;
            this.level = minimalLevel;
        }

        /**
         * {@inheritDoc}
         */
        @Override public final void verbose(Throwable t) {
            if (level <= Log.DEBUG) {
                AppLogger.verbose(tag, t);
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override public final void debug(Throwable t, String message, Object... args) {
            // The gate is WARN because AppLogger.debug with a throwable logs at WARN.
            if (level <= Log.WARN) {
                AppLogger.debug(tag, t, message, args);
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override public final void debug(String message, Object... args) {
            if (level <= Log.DEBUG) {
                AppLogger.debug(tag, message, args);
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override public final void info(String message, Object... args) {
            // E.g. with level INFO (4), 4 <= WARN (5) passes, while debug(String) checks 4 <=
            // DEBUG (3) and drops the message.
            if (level <= Log.WARN) {
                AppLogger.warn(tag, message, args);
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override public final void debug(Throwable t) {
            if (level <= Log.WARN) {
                AppLogger.debug(tag, t);
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override public final void verbose(Throwable t, String message, Object... args) {
            if (level <= Log.DEBUG) {
                AppLogger.verbose(tag, t, message, args);
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override public final void verbose(String message, Object... args) {
            // Only plain verbose messages log at VERBOSE; the throwable variants log at DEBUG.
            if (level <= Log.VERBOSE) {
                AppLogger.verbose(tag, message, args);
            }
        }

        @Override public final void warn(String message, Object... args) {
            // Gated at ERROR, the priority AppLogger.error logs at.
            if (level <= Log.ERROR) {
                AppLogger.error(tag, message, args);
            }
        }

        @Override public final void info(Throwable t) {
            // AppLogger.info with a throwable logs at ERROR, hence this gate.
            if (level <= Log.ERROR) {
                AppLogger.info(tag, t);
            }
        }

        @Override public final void info(Throwable t, String message, Object... args) {
            if (level <= Log.ERROR) {
                AppLogger.info(tag, t, message, args);
            }
        }
    }
}
