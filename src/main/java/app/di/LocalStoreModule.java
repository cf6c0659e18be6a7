/*
 * Provides a localization component for the given context; the first argument is only null-checked
 * through getClass.
 */
package app.di;

import android.content.Context;

import app.localization.LocalizationComponent;

public final class LocalStoreModule implements modules.ModuleMarker {

    public static LocalizationComponent provideLocalizationComponent(modules.ModuleMarker colorScheme, Context context) {
        colorScheme.getClass();
        return new LocalizationComponent(context);
    }
}
