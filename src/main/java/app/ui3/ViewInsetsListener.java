/*
 * Insets callback that passes the view and insets to l0_2.c and returns the same insets object;
 * also holds a helper that appends a formatted number and a suffix.
 */
package app.ui3;

import android.view.View;

import app.graphics.Color2;

import b5.f1_2;
import b5.l0_2;
import b5.u_2;

public final class ViewInsetsListener implements u_2 {

    @Override
    public f1_2 b(View view, f1_2 insets) {
        l0_2.c(view, insets);
        return insets;
    }

    /**
     * Returns the builder's whole contents, not just the appended part, and leaves sb changed.
     */
    public static String appendLongChar(char suffix, long number, StringBuilder sb) {
        sb.append((Object) Color2.format(number)).append(suffix);
        return sb.toString();
    }
}
