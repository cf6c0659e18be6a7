/*
 * Filters edits to a date field whose state lives in ProfileInputs, where returning source keeps
 * an edit and returning "" drops it. One branch first clears birthDate, lastInput and dateEntered
 * and then throws for the uninitialized birthDayView. Otherwise, at positions accepted by o_2.x, a
 * leading digit is prefixed with "." and a leading "." is kept alone. Digits and inputs that pass
 * the u_2.E check on source go through unchanged, and everything else becomes "".
 */
package app.profile.inputs;

import android.text.InputFilter;
import android.text.Spanned;

import com.vk.superapp.multiaccount.api.SimpleDate;

import app.primitives.Lazy;
import app.serialization.o_2;
import px.u_2;
import px.v_2;
import xu.Intrinsics;

public final class BirthDayInputFilter implements InputFilter {
    public final ProfileInputs profileInputs;

    public BirthDayInputFilter(ProfileInputs profileInputs) {
        this.profileInputs = profileInputs;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        Lazy dotPositions = ProfileInputs.dotPositions;
        int length = dest.length();
        // The length adds the whole current text, without subtracting the replaced range: a
        // 9-character dest plus one typed character gives 10 and passes, while one more would give
        // 11.
        int newLength = source.length() + length;
        ProfileInputs profileInputs = this.profileInputs;
        // An edit over the 10-character length reaches the final "" only when
        // u_2.E(profileInputs.lastInput) holds; otherwise it is filtered like any other edit.
        if (newLength <= 10 || !u_2.E(profileInputs.lastInput)) {
            if (u_2.E(source) && !u_2.E(profileInputs.lastInput)) {
                String dateText = profileInputs.birthDate.toString();
                Intrinsics.checkNotNullParameter(dateText, "<this>");
                int lastIndex = dateText.length() - 1;
                v_2.g0(lastIndex < 0 ? 0 : lastIndex, dateText);
                // These resets stay in place even though the method then throws.
                profileInputs.birthDate = SimpleDate.i.getSTUB();
                profileInputs.lastInput = "";
                profileInputs.dateEntered = false;
                Intrinsics.throwUninitializedPropertyAccessException("birthDayView");
                throw null;
            }
            if (u_2.E(source) || u_2.E(profileInputs.lastInput) || source.length() == profileInputs.lastInput.length()) {
                if (!u_2.E(source)) {
                    Integer[] positions = (Integer[]) ProfileInputs.dotPositions.getValue();
                    // For example, when o_2.x(dstart, positions) holds and the digit 3 is typed,
                    // the field receives ".3" instead of "3".
                    if (o_2.x(dstart, positions) && source.charAt(0) != '.' && Character.isDigit(source.charAt(0))) {
                        return "." + source;
                    }
                }
                if (!u_2.E(source)) {
                    Integer[] positions = (Integer[]) ProfileInputs.dotPositions.getValue();
                    if (o_2.x(dstart, positions) && source.charAt(0) == '.') {
                        // Only a single "." is returned, so any further characters in source are
                        // dropped.
                        return ".";
                    }
                }
                // A leading character that is neither a digit nor ".", such as a letter, falls to
                // the "" at the end.
                if (u_2.E(source) || Character.isDigit(source.charAt(0))) {
                    return source;
                }
            }
        }
        return "";
    }
}
