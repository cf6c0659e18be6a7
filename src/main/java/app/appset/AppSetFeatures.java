/*
 * Declares the app_set_id feature at version 1 and a one-element array holding it.
 */
package app.appset;

import com.google.android.gms.common.Feature;

public final class AppSetFeatures {

    public static final Feature APP_SET_ID_FEATURE = new Feature("app_set_id", 1L);

    public static final Feature[] FEATURES = { APP_SET_ID_FEATURE };
}
