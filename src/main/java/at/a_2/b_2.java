package at.a_2;

import android.app.Activity;

/**
 * Builds the component of one activity.
 */
public interface b_2 {
    b_2 a(Activity activity);

    dagger.hilt.internal.GeneratedComponent build();
}
