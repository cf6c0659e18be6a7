/*
 * Replaces each "%s" in order with the lenient string of the next argument. Placeholders with no
 * argument left stay literal. Arguments with no placeholder left are appended in brackets; for
 * example, ("a %s b %s", 1) gives "a 1 b %s", and ("x %s", 1, 2, 3) gives "x 1 [2, 3]".
 */
package app.util.collect;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class LenientFormat {
  public static String format(String template, Object... args) {
    int templateStart = 0;
    int i = 0;
    // Starting capacity allows about 16 characters per argument.
    StringBuilder builder = new StringBuilder(template.length() + 16 * args.length);

    while (i < args.length) {
      int placeholderStart = template.indexOf("%s", templateStart);
      if (placeholderStart == -1) {
        break;
      }

      builder.append(template, templateStart, placeholderStart);
      builder.append(lenientToString(args[i++]));
      // Skips the two characters of the placeholder just filled.
      templateStart = placeholderStart + 2;
    }
    builder.append(template, templateStart, template.length());

    // Runs only when the template had fewer placeholders than there are arguments.
    if (i < args.length) {
      String separator = " [";
      do {
        builder.append(separator);
        builder.append(lenientToString(args[i++]));
        separator = ", ";
      } while (i < args.length);
      builder.append(']');
    }

    return builder.toString();
  }

  public static String lenientToString(Object o) {
    // A null argument becomes the text "null" instead of throwing.
    if (o == null) {
      return "null";
    }

    try {
      // If toString throws an Exception, a warning is logged and a marker with the class name,
      // identity hash and exception class is used instead. Errors are not caught.
      return o.toString();
    } catch (Exception e) {
      String objectToString = o.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(o));
      Logger.getLogger("com.google.common.base.Strings")
              .logp(
                      Level.WARNING,
                      "com.google.common.base.Strings",
                      "lenientToString",
                      "Exception during lenientFormat for " + objectToString,
                      e);
      return "<" + objectToString + " threw " + e.getClass().getName() + ">";
    }
  }
}
