package managers;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Kept by an activity's retained view model: the creation extras of the activity that is alive
 * now (null while none is).
 */
public final class Router {
    public CreationExtras extras;

    public Router(CreationExtras extras) {
        this.extras = extras;
    }
}
