/*
 * Offers a static helper that appends a number and then a character to a builder and returns the
 * builder's whole text. For example, a builder holding "x=" with 5 and ';' gives "x=5;", and a
 * null Integer appends "null". a() delegates to t2_2.e().
 */
package app.internal.support;

import com.my.tracker.obfuscated.f2_2;
import com.my.tracker.obfuscated.t2_2;

public final class ValueAppender implements f2_2 {
    public static String appendValue(StringBuilder sb, Integer num, char c) {
        sb.append(num);
        sb.append(c);
        return sb.toString();
    }

    @Override
    public final Object a() {
        return t2_2.e();
    }
}
