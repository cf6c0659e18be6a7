/*
 * Re-runs the static BitmapConsumer.Content call for the captured controller and modifier, with
 * the Composer from invoke's first argument and the captured flags with bit 0 set.
 */
package app.compose.effects;

import androidx.compose.runtime.Composer;

import app.primitives.UnitValue;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

public final class ComposableCallWrapper implements Function2
{
	public final BottomSheetController config;
	public final Modifier modifier;
	public final int changed;

	public ComposableCallWrapper(final BottomSheetController config, final Modifier modifier, final int changed)
	{
		this.config = config;
		this.modifier = modifier;
		this.changed = changed;
	}

	@Override
	public Object invoke(Object $composer, Object no) {
		// The controller is an argument to the static call here, not the receiver of a method.
		BitmapConsumer.Content(config, modifier, (Composer) $composer, RecomposeScopeImplKt.updateChangedFlags(changed | 0x1));
		return UnitValue.instance;
	}
}
