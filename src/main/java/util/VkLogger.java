/*
 * Prefixes messages with "[VKC] " and forwards them to Logger2. Debug goes to trace, errors to
 * errorWithCause, and info and warnings to their namesakes. ENABLED is a constant true, so every
 * call reaches Logger2.
 */
package util;

public final class VkLogger {

    public static final boolean ENABLED = true;

    public static final VkLogger INSTANCE = new VkLogger();

    public static void logDebug(String str) {
        if (ENABLED) {
            String strConcat = "[VKC] " + str;
            Logger2.INSTANCE.getClass();
            Logger2.trace(strConcat);
        }
    }

    /**
     * This reaches the sink at priority 4, the same as logInfo.
     */
    public static void logError(String message, Throwable throwable) {
        if (ENABLED) {
            String strConcat = "[VKC] " + message;
            Logger2.INSTANCE.getClass();
            Logger2.errorWithCause(strConcat, throwable);
        }
    }

    /**
     * Uses errorWithCause with fixed text instead of Logger2.throwable, so this message is
     * formatted and carries the prefix.
     */
    public static void logThrowable(Throwable throwable) {
        if (ENABLED) {
            Logger2.INSTANCE.getClass();
            Logger2.errorWithCause("[VKC] An error occurred", throwable);
        }
    }

    public static void logInfo(String str) {
        if (ENABLED) {
            String strConcat = "[VKC] " + str;
            Logger2.INSTANCE.getClass();
            Logger2.info(strConcat);
        }
    }

    public static void logWarning(String str) {
        if (ENABLED) {
            String strConcat = "[VKC] " + str;
            Logger2.INSTANCE.getClass();
            Logger2.warn(strConcat);
        }
    }
}
