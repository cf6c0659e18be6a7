/*
 * Appends a RelocationRequesterElement holding the requester to the given modifier chain and
 * returns the result.
 */
package app.ui.compose3;

import androidx.compose.ui.Modifier;

public final class ModifierKt {
    public static final Modifier wrap(Modifier modifier, RelocationRequester requester) {
        return modifier.then(new RelocationRequesterElement(requester));
    }
}
