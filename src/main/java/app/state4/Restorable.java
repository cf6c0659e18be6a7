/*
 * Contract for objects that reload state from a Bundle and can be cleared.
 */
package app.state4;

import android.os.Bundle;

public interface Restorable {
    void restoreState(Bundle bundle);

    void clear();
}
