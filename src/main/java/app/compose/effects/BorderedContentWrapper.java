/*
 * Re-invokes the captured Surface content with its state, enabled flag, colors and border color,
 * all fixed at construction. The Composer is taken from invoke's first argument, bit 0 is set on
 * the captured flags before updateChangedFlags, and the unit value is returned.
 */
package app.compose.effects;

import androidx.compose.runtime.Composer;

import app.primitives.UnitValue;

import app.ui.slots.State;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

public final class BorderedContentWrapper implements Function2
{
	public final BitmapConfigs.Configs.Surface content;
	public final State state;
	public final boolean enabled;
	public final TopBarMode colors;
	/**
	 * Kept as a raw long and passed to content unchanged, as its fourth argument.
	 */
	public final long borderColor;
	public final int changed;

	public BorderedContentWrapper(final BitmapConfigs.Configs.Surface content, final State state, final boolean enabled, final TopBarMode colors, final long borderColor, final int changed)
	{
		this.content = content;
		this.state = state;
		this.enabled = enabled;
		this.colors = colors;
		this.borderColor = borderColor;
		this.changed = changed;
	}

	@Override
	public Object invoke(Object $composer, Object no) {
		// The second invoke argument is never read, and only the Composer argument varies between
		// calls.
		content.invoke(state, enabled, colors, borderColor, (Composer) $composer, RecomposeScopeImplKt.updateChangedFlags(changed | 0x1));
		return UnitValue.instance;
	}
}
