/*
 * Re-invokes the captured Content with state, colors, enabled, checked and a Modifier, then the
 * Composer from invoke's first argument and the flags with bit 0 set. It returns the unit value
 * whatever content returns.
 */
package app.compose.effects;

import androidx.compose.runtime.Composer;

import app.primitives.UnitValue;

import app.ui.slots.State;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

public final class ContentModifierWrapper implements Function2
{
	public final BitmapConfigs.Configs.Content content;
	public final State state;
	public final TopBarMode colors;
	public final boolean enabled;
	/**
	 * Forwarded before checked, and both are plain booleans, so their order at the constructor
	 * call matters.
	 */
	public final boolean checked;
	public final Modifier modifier;
	public final int changed;

	public ContentModifierWrapper(final BitmapConfigs.Configs.Content content, final State state, final TopBarMode colors, final boolean enabled, final boolean checked, final Modifier modifier, final int changed)
	{
		this.content = content;
		this.state = state;
		this.colors = colors;
		this.enabled = enabled;
		this.checked = checked;
		this.modifier = modifier;
		this.changed = changed;
	}

	@Override
	public Object invoke(Object $composer, Object no) {
		content.invoke(state, colors, enabled, checked, modifier, (Composer) $composer, RecomposeScopeImplKt.updateChangedFlags(changed | 0x1));
		// The second invoke argument is not read.
		return UnitValue.instance;
	}
}
