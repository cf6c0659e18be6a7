package app.compose.effects;

import androidx.compose.runtime.Composer;

import app.primitives.UnitValue;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

/**
 * Calls the scrim item again with the captured modifier and changed flags.
 */
public final class ScrimWrapper implements Function2 {
	public final BottomSheetController.Scrim item;
	public final Modifier modifier;
	public final int changed;

	public ScrimWrapper(final BottomSheetController.Scrim item, final Modifier modifier, final int changed) {
		this.item = item;
		this.modifier = modifier;
		this.changed = changed;
	}

	@Override
	public Object invoke(Object $composer, Object no) {
		// Bit 0 of changed is always set. Invoke's second argument is unused.
		item.invoke(modifier, (Composer) $composer, RecomposeScopeImplKt.updateChangedFlags(changed | 0x1));
		return UnitValue.instance;
	}
}
