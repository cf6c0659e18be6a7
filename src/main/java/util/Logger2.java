/*
 * Static logging facade. Each level method formats the text with LogMessageFormatter.DEFAULT and
 * hands it, a priority and an optional throwable to one LogSink, resolved lazily from
 * NavigatorProvider(1) on the first call. CompositeLogSink fans a call out to a set of sinks, and
 * LogcatSink maps the priority onto a LogBackend level. A message that reaches LogcatSink through
 * the facade is formatted twice, once here and once in the sink.
 */
package util;

import app.debugpanel.NavigatorProvider;

import logformat.LogMessageFormatter;

import logging.LogBackend;

import kotlin.Lazy;

import app.util.SerializationUtils;

import java.util.Arrays;
import java.util.HashSet;

/**
 * Priorities sent: trace and debug 1, warn 3, info and errors 4; LogcatSink maps them to logcat
 * levels.
 */
public final class Logger2 {
    public static final Logger2 INSTANCE = new Logger2();
    /**
     * Must resolve to a LogSink, or the cast in every level method throws.
     */
    public static final Lazy sink$delegate = SerializationUtils.createLazy(new NavigatorProvider(1));

    /**
     * Trace and debug both send priority 1, so sinks cannot tell them apart.
     */
    public static void trace(String message) {
        ((LogSink) sink$delegate.getValue()).log(1, LogMessageFormatter.DEFAULT.format(message), null);
    }

    public static void debug(String message) {
        ((LogSink) sink$delegate.getValue()).log(1, LogMessageFormatter.DEFAULT.format(message), null);
    }

    public static void info(String message) {
        ((LogSink) sink$delegate.getValue()).log(4, LogMessageFormatter.DEFAULT.format(message), null);
    }

    public static void warn(String message) {
        ((LogSink) sink$delegate.getValue()).log(3, LogMessageFormatter.DEFAULT.format(message), null);
    }

    public static void errorWithCause(String message, Throwable throwable) {
        ((LogSink) sink$delegate.getValue()).log(4, LogMessageFormatter.DEFAULT.format(message), throwable);
    }

    /**
     * Unlike the other methods, this one does not format its fixed text.
     */
    public static void throwable(Throwable throwable) {
        ((LogSink) sink$delegate.getValue()).log(4, "An error occurred", throwable);
    }

    public static final class CompositeLogSink implements LogSink {
        /**
         * Because this is a HashSet, the order in which sinks are called is not defined.
         */
        public final HashSet sinks;

        public CompositeLogSink(HashSet sinks) {
            this.sinks = sinks;
        }

        @Override // util.Logger2.LogSink
        public final void log(int priority, String message, Throwable throwable) {
            // An exception from one sink ends the loop, so later sinks miss that message.
            for (LogSink sink : (HashSet<LogSink>) this.sinks) {
                sink.log(priority, message, throwable);
            }
        }
    }

    public static final class LogcatSink implements LogSink {
        @Override // util.Logger2.LogSink
        public final void log(int priority, String message, Throwable throwable) {
            // When called from the facade, this formats the already formatted message a second
            // time.
            String strA = LogMessageFormatter.DEFAULT.format(message);
            if (priority == 1) {
                if (throwable != null) {
                    LogBackend.debug(throwable, strA);
                    return;
                }
                LogBackend.debug(strA);
                return;
            }
            if (priority == 3) {
                if (throwable != null) {
                    Object[] objArrCopyOf = {strA};
                    LogBackend backend = LogBackend.INSTANCE;
                    LogBackend.logThrowable(LogBackend.INSTANCE, LogBackend.Level.w, throwable, Arrays.copyOf(objArrCopyOf, 1), 24);
                    return;
                } else {
                    String[] copyOf2 = {strA};
                    LogBackend.log(LogBackend.INSTANCE, LogBackend.Level.w, Arrays.copyOf(copyOf2, 1));
                    return;
                }
            }
            // Priority 4 with no throwable is logged at level e, which is the path info messages
            // take.
            if (priority == 4) {
                if (throwable != null) {
                    LogBackend.error(throwable, strA);
                    return;
                }
                String[] copyOf3 = {strA};
                LogBackend.log(LogBackend.INSTANCE, LogBackend.Level.e, Arrays.copyOf(copyOf3, 1));
                return;
            }
            // Any other priority, such as 2, which the facade never sends, is logged at v without
            // a throwable but at w with one.
            if (throwable != null) {
                Object[] objArrCopyOf2 = {strA};
                LogBackend backend = LogBackend.INSTANCE;
                LogBackend.logThrowable(LogBackend.INSTANCE, LogBackend.Level.w, throwable, Arrays.copyOf(objArrCopyOf2, 1), 24);
            } else {
                Object[] copyOf4 = {strA};
                LogBackend.log(LogBackend.INSTANCE, LogBackend.Level.v, Arrays.copyOf(copyOf4, 1));
            }
        }
    }

    public interface LogSink {
        void log(int priority, String message, Throwable throwable);
    }
}
