/*
 * Restartable call into OnboardingScreenKt.OnboardingHint: each invoke passes the stored action
 * and modifier, the stored flags with bit 1 set through updateChangedFlags, and 0 as the last
 * argument.
 */
package app.ui.loadstate;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import app.primitives.UnitValue;

import androidx.compose.ui.Modifier;

public final class ContentRenderer implements Function2 {
    public final Function0 action;
    public final int changedFlags;
    public final Modifier scope;

    public ContentRenderer(Function0 supplier, Modifier modifier, int changed) {
        this.action = supplier;
        this.scope = modifier;
        this.changedFlags = changed;
    }

    @Override // functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // For example, stored flags 4 become 5 before updateChangedFlags.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        OnboardingScreenKt.OnboardingHint(this.action, this.scope, composer, updatedFlags, 0);
        return UnitValue.instance;
    }
}
