/*
 * Fills %s placeholders in a template with the arguments' text. Each argument first goes through
 * toStringLeniently, so an Exception from its toString becomes text instead of propagating.
 */
package app.core2;

import app.concurrent.Concatenator;

import strings.TextFormatKt;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class StringFormatter {

    public static String lenientFormat(String template, Object... args) {
        int pos;
        for (pos = 0; pos < args.length; ++pos) {
            // Overwrites the caller's array entries with their string forms.
            args[pos] = toStringLeniently(args[pos]);
        }
        StringBuilder builder = new StringBuilder(template.length() + 16 * args.length);
        int argIndex = 0;

        for (pos = 0; argIndex < args.length; ++argIndex) {
            int k = template.indexOf("%s", pos);
            if (k == -1) {
                break;
            }

            builder.append((CharSequence) template, pos, k);
            builder.append(args[argIndex]);
            pos = k + 2;
        }

        builder.append((CharSequence) template, pos, template.length());
        // Arguments left without a placeholder are appended in brackets: "a %s b" with 1 and 2
        // gives "a 1 b [2]". Surplus %s stay as written.
        if (argIndex < args.length) {
            builder.append(" [");
            builder.append(args[argIndex++]);

            while (argIndex < args.length) {
                builder.append(", ");
                builder.append(args[argIndex++]);
            }

            builder.append(']');
        }

        return builder.toString();
    }

    private static String toStringLeniently(Object obj) {
        if (obj == null) {
            return "null";
        } else {
            try {
                return obj.toString();
            } catch (Exception e) {
                String str = Concatenator.concat(obj.getClass().getName(), "@", Integer.toHexString(System.identityHashCode(obj)));
                Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(str), e);
                return TextFormatKt.concat("<", str, " threw ", e.getClass().getName(), ">");
            }
        }
    }
}
