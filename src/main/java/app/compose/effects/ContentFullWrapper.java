/*
 * Same call as ContentFlagsWrapper plus a Modifier placed after the style int. It re-invokes the
 * captured Content with everything fixed at construction, takes the Composer from invoke's first
 * argument and returns the unit value.
 */
package app.compose.effects;

import androidx.compose.runtime.Composer;

import app.primitives.UnitValue;

import app.ui.slots.State;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

public final class ContentFullWrapper implements Function2
{
	public final BitmapConfigs.Configs.Content content;
	public final State state;
	public final TopBarMode colors;
	/**
	 * enabled, checked and selected must keep this order to line up with content.invoke. The
	 * compiler cannot catch a swap of same-typed booleans.
	 */
	public final boolean enabled;
	public final boolean checked;
	public final boolean selected;
	public final long color;
	public final int style;
	/**
	 * Passed after style and before the Composer.
	 */
	public final Modifier modifier;
	/**
	 * Any bits set here pass through; only bit 0 is forced on when invoked.
	 */
	public final int changed;

	public ContentFullWrapper(final BitmapConfigs.Configs.Content content, final State state, final TopBarMode colors, final boolean enabled, final boolean checked, final boolean selected, final long color, final int style, final Modifier modifier, final int changed)
	{
		this.content = content;
		this.state = state;
		this.colors = colors;
		this.enabled = enabled;
		this.checked = checked;
		this.selected = selected;
		this.color = color;
		this.style = style;
		this.modifier = modifier;
		this.changed = changed;
	}

	@Override
	public Object invoke(Object $composer, Object no) {
		// Bit 0 is set on the captured flags before updateChangedFlags. The second invoke argument
		// is ignored.
		content.invoke(state, colors, enabled, checked, selected, color, style, modifier, (Composer) $composer, RecomposeScopeImplKt.updateChangedFlags(changed | 0x1));
		return UnitValue.instance;
	}
}
