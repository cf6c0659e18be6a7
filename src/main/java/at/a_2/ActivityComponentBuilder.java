package at.a_2;

import android.app.Activity;

/**
 * Builds the component of one activity.
 */
public interface ActivityComponentBuilder {
    ActivityComponentBuilder a(Activity activity);

    dagger.hilt.internal.GeneratedComponent build();
}
