/*
 * Checks focusIndex and focusRequester for null, then opens a Compose replace group keyed by
 * changed, which the caller must later end with endReplaceGroup.
 */
package app.tv.menu;

import androidx.compose.runtime.Composer;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier;

public final class TabFocusKt {
    public static void applyFocus(Number focusIndex, Modifier focusRequester, String text, Composer composer, int changed) {
        focusIndex.intValue();
        Intrinsics.checkNotNullParameter(focusRequester, text);
        composer.startReplaceGroup(changed);
    }
}
