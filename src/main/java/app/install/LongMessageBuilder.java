/*
 * Concatenates the prefix, the long value and the suffix into a new StringBuilder.
 */
package app.install;

public final class LongMessageBuilder {
    public static StringBuilder build(long j, String prefix, String suffix) {
        return new StringBuilder(prefix).append(j).append(suffix);
    }
}
