/*
 * Appends bool (a null prints as null) and then c, and returns all of sb's text.
 */
package app.util2;

public final class StringBuilderHelper {
    public static String appendBooleanAndChar(StringBuilder sb, Boolean bool, char c) {
        sb.append(bool);
        sb.append(c);
        return sb.toString();
    }
}
