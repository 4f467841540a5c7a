package com.sysator.h.log;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Application wide log facade.
 *
 * Log calls are forwarded to every planted {@link LogTree}, e.g.
 * <pre>
 *  AppLogger.plant(new AppLogger.AndroidLogTree());
 * </pre>
 */
public final class AppLogger {

    /**
     * Logging implementation that uses {@link android.util.Log} to output messages.
     * <p/>
     * <p>Adb Logcat: <pre>Logcat tags are limited to 23 characters.</pre>
     */
    public static class AndroidLogTree extends LogTree {

        @Override
        protected final void log(final int logLevel,
                                 final String tag,
                                 String message,
                                 final Throwable exception) {
            String logTag = tag;
            int MAX_LOG_LENGTH = 4000;

            /**
             * Too long for logcat tag. Simply insert tag into message and set tag to *.
             */
            int MAX_TAG_LENGTH = 23;
            if (tag.length() > MAX_TAG_LENGTH) {
                message = String.format(Locale.US, "%s: %s", tag, message);
                logTag = "*";
            }

            // Short messages go out in one call. ASSERT goes to Log.wtf; other levels go to
            // println with the given priority.
            if (message.length() < MAX_LOG_LENGTH) {
                if (logLevel == android.util.Log.ASSERT) {
                    android.util.Log.wtf(logTag, message);
                } else {
                    android.util.Log.println(logLevel, logTag, message);
                }
                return;
            }

            // Split by line, then ensure each line can fit into Log's maximum length.
            for (int i = 0, length = message.length(); i < length; i++) {
                // Each pass covers one line. It logs pieces of at most 4000 chars up to the next
                // newline or the end, and the for loop's i++ then steps over the newline. A
                // 9000-char line logs as 4000, 4000 and 1000 chars; an empty line logs an empty
                // entry.
                int newline = message.indexOf('\n', i);
                newline = newline != -1 ? newline : length;
                do {
                    int end = Math.min(newline, i + MAX_LOG_LENGTH);
                    final String part = message.substring(i, end);
                    if (logLevel == android.util.Log.ASSERT) {
                        android.util.Log.wtf(logTag, part);
                    } else {
                        android.util.Log.println(logLevel, logTag, part);
                    }
                    i = end;
                } while (i < newline);
            }
        }
    }

    /**
     * Builds a tagged {@link Logger2}.
     */
    public static class Builder {
        /**
         * Tag used by the built logger.
         */
        String tag;

        /**
         * When false, build returns the shared NOOP logger and minLevel is ignored.
         */
        public boolean enabled = true;

        /**
         * Default is DEBUG; TaggedLogger decides which calls each level lets through.
         */
        public int minLevel = Log.DEBUG;

        public final Logger2 build() {
            if (enabled) {
                return new Logger2.TaggedLogger(tag, minLevel);
            } else {
                return Logger2.NOOP;
            }
        }

        public final Logger2 logger() {
            return build();
        }

        public final Builder minLevel(int minLevel) {
            this.minLevel = minLevel;
            return this;
        }
    }

    /**
     * The builder under its older name; every factory below returns one.
     */
    public final static class LoggerBuilder extends Builder {
    }

    /**
     * Extending this allows to contribute to the AppLogger and be able to control its plant().
     */
    public abstract static class LogTree {

        /**
         * Verbose-level logs.
         */
        public void verbose(String tag, String message, Object... args) {
            prepareLog(Log.VERBOSE, tag, null, message, args);
        }

        /**
         * Debug-level logs.
         */
        public void debug(String tag, String message, Object... args) {
            prepareLog(Log.DEBUG, tag, null, message, args);
        }

        /**
         * Debug-level logs with a throwable.
         */
        public void verbose(String tag, Throwable t, String message, Object... args) {
            prepareLog(Log.DEBUG, tag, t, message, args);
        }

        /**
         * Debug-level log of a throwable.
         */
        public void verbose(String tag, Throwable t) {
            prepareLog(Log.DEBUG, tag, t, null, new Object[0]);
        }

        /**
         * Info-level logs.
         */
        public void info(String tag, String message, Object... args) {
            prepareLog(Log.INFO, tag, null, message, args);
        }

        /**
         * Warn-level logs.
         */
        public void warn(String tag, String message, Object... args) {
            prepareLog(Log.WARN, tag, null, message, args);
        }

        /**
         * Warn-level logs with a throwable.
         */
        public void debug(String tag, Throwable t, String message, Object... args) {
            prepareLog(Log.WARN, tag, t, message, args);
        }

        /**
         * Warn-level log of a throwable.
         */
        public void debug(String tag, Throwable t) {
            prepareLog(Log.WARN, tag, t, null, new Object[0]);
        }

        /**
         * Error-level logs.
         */
        public void error(String tag, String message, Object... args) {
            prepareLog(Log.ERROR, tag, null, message, args);
        }

        /**
         * Error-level logs with a throwable.
         */
        public void info(String tag, Throwable t, String message, Object... args) {
            prepareLog(Log.ERROR, tag, t, message, args);
        }

        /**
         * Error-level log of a throwable.
         */
        public void info(String tag, Throwable t) {
            prepareLog(Log.ERROR, tag, t, null, new Object[0]);
        }

        /**
         * Form a String message from context if any.
         */
        private void prepareLog(int priority, String tag, Throwable t, String message, Object... args) {
            // Checked before any formatting, so filtered calls cost no String.format or
            // stack-trace work.
            if (!isLoggable(priority)) {
                return;
            }

            // An empty message is treated as absent. With a throwable only the stack trace is
            // logged; without one the call is dropped.
            if (message != null && message.length() == 0) {
                message = null;
            }
            if (message == null) {
                if (t == null) {
                    return; // Swallow message if it's null and there's no throwable
                }
                message = stackTraceToString(t);
            } else {
                // Formatting happens only when args are given, so a message containing "%" and no
                // args passes through untouched. With args, a malformed format string throws from
                // String.format.
                if (args != null && args.length > 0) {
                    message = String.format(message, args);
                }
                if (t != null) {
                    // The stack trace is appended to the text, and the throwable is also passed on
                    // to log.
                    message += "\n" + stackTraceToString(t);
                }
            }

            log(priority, tag, message, t);
        }

        /**
         * Convert throwable's stack trace to the string.
         */
        private static String stackTraceToString(Throwable t) {
            StringWriter sw = new StringWriter(256);
            PrintWriter pw = new PrintWriter(sw, false);
            t.printStackTrace(pw);
            pw.flush();
            return sw.toString();
        }

        /**
         * Write a log message to its destination. Called for all level-specific methods by default.
         */
        protected abstract void log(int priority, String tag, String message, Throwable t);

        /**
         * Default logs every priority; subclasses override this to filter before any formatting.
         */
        protected boolean isLoggable(int priority) {
            return true;
        }
    }

    /**
     * Empty trees reference.
     */
    private static final LogTree[] EMPTY_TREES = new LogTree[0];

    /**
     * List of all planted trees in this logger.
     */
    private static final List<LogTree> treeList = new ArrayList<>();

    /**
     * Snapshot of the planted trees used when dispatching log calls.
     */
    static volatile LogTree[] trees = EMPTY_TREES;

    /**
     * The root AppLogger. It has no implementation as it only delegates to whatever trees.
     */
    private static final LogTree ROOT = new LogTree() {

        /**
         * {@inheritDoc}
         */
        @Override public final void verbose(String tag, Throwable t, String message, Object... args) {

            // The volatile snapshot is read once. plant replaces the array rather than changing
            // it, so dispatch needs no lock and never sees a half-built list. Before any plant,
            // calls go nowhere.
            final LogTree[] forest = trees;
            for (LogTree tree : forest) {
                tree.verbose(tag, t, message, args);
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override public final void info(String tag, String message, Object... args) {

            final LogTree[] forest = trees;
            for (LogTree tree : forest) {
                tree.info(tag, message, args);
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override public final void warn(String tag, String message, Object... args) {

            final LogTree[] forest = trees;
            for (LogTree tree : forest) {
                tree.warn(tag, message, args);
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override public final void debug(String tag, String message, Object... args) {

            final LogTree[] forest = trees;
            for (LogTree tree : forest) {
                tree.debug(tag, message, args);
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override public final void debug(String tag, Throwable t, String message, Object... args) {

            final LogTree[] forest = trees;
            for (LogTree tree : forest) {
                tree.debug(tag, t, message, args);
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override public final void debug(String tag, Throwable t) {

            final LogTree[] forest = trees;
            for (LogTree tree : forest) {
                tree.debug(tag, t);
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override public final void verbose(String tag, Throwable t) {

            final LogTree[] forest = trees;
            for (LogTree tree : forest) {
                tree.verbose(tag, t);
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override public final void verbose(String tag, String message, Object... args) {

            final LogTree[] forest = trees;
            for (LogTree tree : forest) {
                tree.verbose(tag, message, args);
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override public final void error(String tag, String message, Object... args) {

            final LogTree[] forest = trees;
            for (LogTree tree : forest) {
                tree.error(tag, message, args);
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override public final void info(String tag, Throwable t, String message, Object... args) {

            final LogTree[] forest = trees;
            for (LogTree tree : forest) {
                tree.info(tag, t, message, args);
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override public final void info(String tag, Throwable t) {

            final LogTree[] forest = trees;
            for (LogTree tree : forest) {
                tree.info(tag, t);
            }
        }

        // ROOT overrides every public logging method to forward to the trees, so neither
        // prepareLog nor this method is ever reached through it.
        @Override protected final void log(int priority, String tag, String message, Throwable t) {
            throw new AssertionError("Missing override for log method.");

        }
    };

    //region Public logging methods
    public static void verbose(String tag, String message, Object... args) {
        ROOT.verbose(tag, message, args);
    }

    public static void debug(String tag, String message, Object... args) {
        ROOT.debug(tag, message, args);
    }

    public static void verbose(String tag, Throwable t, String message, Object... args) {
        ROOT.verbose(tag, t, message, args);
    }

    public static void verbose(String tag, Throwable t) {
        ROOT.verbose(tag, t);
    }

    public static void info(String tag, String message, Object... args) {
        ROOT.info(tag, message, args);
    }

    public static void warn(String tag, String message, Object... args) {
        ROOT.warn(tag, message, args);
    }

    public static void debug(String tag, Throwable t, String message, Object... args) {
        ROOT.debug(tag, t, message, args);
    }

    public static void debug(String tag, Throwable t) {
        ROOT.debug(tag, t);
    }

    public static void error(String tag, String message, Object... args) {
        ROOT.error(tag, message, args);
    }

    public static void info(String tag, Throwable t, String message, Object... args) {
        ROOT.info(tag, t, message, args);
    }

    public static void info(String tag, Throwable t) {
        ROOT.info(tag, t);
    }
    //endregion

    /**
     * Add a new logging tree.
     */
    public static void plant(LogTree tree) {
        // Planting ROOT would make it forward each call back to itself without end.
        if (tree == ROOT) {
            throw new IllegalArgumentException("Cannot registerLoggers AppLogger into itself.");
        } else {
            List<LogTree> list = treeList;
            // The list changes only under its lock, and a fresh array copy is published
            // afterwards. A tree planted twice receives every call twice.
            synchronized (list) {
                list.add(tree);
                trees = list.toArray(new LogTree[list.size()]);
            }
        }
    }

    /**
     * Creates a logger builder using the given tag.
     */
    public static AppLogger.LoggerBuilder tag(String tag) {
        AppLogger.LoggerBuilder builder = new AppLogger.LoggerBuilder();
        builder.tag = tag;
        return builder;
    }

    /**
     * Creates a logger builder tagged with the given class name, or with the class name of the given object.
     */
    public static AppLogger.LoggerBuilder tag(Object tag) {
        // A Class is used as it is; any other object is replaced by its class, so the loop runs at
        // most once. A null tag throws NullPointerException.
        while (!(tag instanceof Class)) {
            tag = tag.getClass();
        }

        // getName gives the binary name, such as "com.example.Outer$Inner", often over 23
        // characters. A String passed with static type Object lands here and yields
        // "java.lang.String".
        return tag(((Class<?>) tag).getName());
    }

    public static AppLogger.LoggerBuilder forTag(String tag) {
        return tag(tag);
    }

    public static AppLogger.LoggerBuilder forClass(Object tag) {
        return tag(tag);
    }

    public static AppLogger.LoggerBuilder of(Object tag) {
        return tag(tag);
    }

    public static AppLogger.LoggerBuilder builder(Object tag) {
        return tag(tag);
    }

    public static AppLogger.LoggerBuilder newTag(Object tag) {
        return tag(tag);
    }
}
