/*
 * Acts as a one-argument function whose behaviour depends on variant. For 0 it logs a
 * CorruptionException through Timber and supplies empty preferences as the replacement. For any
 * other value it turns a list of two numbers into a LazyListState.
 */
package app.factories;

import java.util.List;

import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.datastore.core.CorruptionException;
import androidx.datastore.preferences.core.PreferencesFactory;

import timber.log.Timber;

public final class IdentityAdapter implements Function1 {
    public final int variant;

    public IdentityAdapter(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                CorruptionException corruptionException = (CorruptionException) obj;
                Timber.e(corruptionException);
                // A corrupted store is replaced with empty preferences
                return PreferencesFactory.createEmpty();
            default:
                // The list needs at least two Number elements: a shorter list throws
                // IndexOutOfBoundsException, and a non-number element throws ClassCastException.
                List size = (List) obj;
                // Extra elements are ignored, so [3, 4, 9] gives LazyListState(3, 4).
                return new LazyListState(((Number) size.get(0)).intValue(), ((Number) size.get(1)).intValue());
        }
    }
}
