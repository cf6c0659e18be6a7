/*
 * Re-runs the item-row composable of ScreenComposables with a stored Modifier when Compose
 * restarts this scope, using changed flags derived from 1.
 */
package app.recommendation.ui;

import androidx.compose.runtime.Composer;

import app.primitives.UnitValue;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

public final class ContentStartLambda implements Function2 {

    public final Modifier state;

    public ContentStartLambda(Modifier modifier, int i) {
        this.state = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // A mask of 0 means the Modifier is passed as given and is not replaced by its default.
        ScreenComposables.INSTANCE.ItemRow(this.state, composer, updateChangedFlags, 0);
        return UnitValue.instance;
    }
}
