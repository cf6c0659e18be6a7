package app.di;

import android.content.Context;

import app.localization.LocalizationComponent;
import app.modules.ColorScheme;

public final class LocalStoreModule implements modules.ModuleMarker {

    public static LocalizationComponent provideLocalizationComponent(ColorScheme colorScheme, Context context) {
        // A null scheme throws NullPointerException; the component is built from the context
        // alone.
        colorScheme.getClass();
        return new LocalizationComponent(context);
    }
}
