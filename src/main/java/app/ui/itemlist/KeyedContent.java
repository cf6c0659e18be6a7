package app.ui.itemlist;

import androidx.compose.runtime.Composer;

import composition.ComposableProvider;

import functions.BiFunction;

import app.primitives.UnitValue;

/**
 * Re-renders content with the stored flags plus bit 0, so 4 becomes 5 and 5 stays 5.
 */
public final class KeyedContent implements BiFunction {
    public final BaseSheetFragment content;
    public final int changedFlags;

    public KeyedContent(BaseSheetFragment content, int changed) {
        this.content = content;
        this.changedFlags = changed;
    }

    @Override // functions.BiFunction
    public final Object apply(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        int updatedFlags = ComposableProvider.updateChangedFlags(this.changedFlags | 1);
        this.content.render(updatedFlags, composer);
        return UnitValue.instance;
    }
}
