/*
 * Restart lambda for AppDescriptionScreen. It holds the app name, developer name and installed
 * text, and calls the screen again with them on the Composer it is given.
 */
package app.description;

import app.primitives.UnitValue;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

public final class TextSnippetComposable implements Function2 {
    public final String $appName;
    public final String $developerName;
    public final String $installedText;

    /**
     * The int argument is not stored; the replay always uses flags from updateChangedFlags(1).
     */
    public TextSnippetComposable(String str, String str2, String str3, int i) {
        this.$appName = str;
        this.$developerName = str2;
        this.$installedText = str3;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Number) second).intValue();
        // The three Strings must stay in the screen's parameter order, since a swap would still
        // compile.
        AppDescriptionScreenKt.AppDescriptionScreen(this.$appName, this.$developerName, this.$installedText, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return UnitValue.instance;
    }
}
