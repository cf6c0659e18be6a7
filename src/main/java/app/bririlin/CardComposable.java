/*
 * Captures the arguments of one RecommendationButton call (title, icon supplier, selected and
 * enabled states, modifier and ButtonPalette) so that Compose can repeat that call with a new
 * Composer.
 */
package app.bririlin;

import androidx.compose.runtime.Composer;

import app.primitives.UnitValue;
import app.ui.button.ButtonPalette;

import modifiers.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import functions.BiFunction;
import functions.Supplier;

/**
 * Re-invokes RecommendationButton with the captured values. It carries two separate flag words.
 */
public final class CardComposable implements BiFunction {
    public final String $title;
    public final Supplier $icon;
    public final boolean $selected;
    public final Modifier $buttonRowTitleStyle;
    public final boolean $enabled;
    public final ButtonPalette $onChoose;
    /**
     * First flag word. Only this one is ORed with 1 and passed through updateChangedFlags on
     * replay.
     */
    public final int $changedInstance;
    /**
     * Second flag word, passed to RecommendationButton unchanged.
     */
    public final int $changedTitle;

    public CardComposable(String str, Supplier supplier, boolean z, Modifier modifier, boolean z2, ButtonPalette buttonPalette, int i, int i2) {
        this.$title = str;
        this.$icon = supplier;
        this.$selected = z;
        this.$buttonRowTitleStyle = modifier;
        this.$enabled = z2;
        this.$onChoose = buttonPalette;
        this.$changedInstance = i;
        this.$changedTitle = i2;
    }

    @Override
    public final Object apply(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Number) second).intValue();
        // Example: with $changedInstance 6 the first word becomes updateChangedFlags(7), while
        // $changedTitle keeps its captured value.
        BririLinScreenKt.RecommendationButton(this.$title, this.$icon, this.$selected, this.$buttonRowTitleStyle, this.$enabled, this.$onChoose, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changedInstance | 1), this.$changedTitle);
        return UnitValue.instance;
    }
}
