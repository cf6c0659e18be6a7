package app.text;

public final class TextAppender {

    /**
     * Returns {@code tickIntervalInSeconds} followed by the decimal form of {@code timeInSeconds}.
     */
    public static String appendLong(final long timeInSeconds, String tickIntervalInSeconds) {
        // Example: appendLong(5, "t=") gives "t=5". A negative value keeps its minus sign.
        return new StringBuilder(tickIntervalInSeconds).append(timeInSeconds).toString();
    }
}
