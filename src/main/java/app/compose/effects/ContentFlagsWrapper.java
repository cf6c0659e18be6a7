/*
 * Re-invokes the captured Content with state, colors, three boolean flags, a color and a style
 * int. It takes the Composer from invoke's first argument and returns the unit value.
 */
package app.compose.effects;

import androidx.compose.runtime.Composer;

import app.primitives.UnitValue;

import app.ui.slots.State;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

public final class ContentFlagsWrapper implements Function2
{
	public final BitmapConfigs.Configs.Content content;
	public final State state;
	public final TopBarMode colors;
	public final boolean enabled;
	/**
	 * The three booleans are forwarded in the order enabled, checked, selected. Swapping them here
	 * or at the call would silently mix the flags up, since all three share one type.
	 */
	public final boolean checked;
	public final boolean selected;
	/**
	 * A packed long handed through to content unchanged.
	 */
	public final long color;
	public final int style;
	/**
	 * Stored unchanged. OR-ing in bit 0 at invoke leaves this field as it was, so repeated calls
	 * send the same value.
	 */
	public final int changed;

	public ContentFlagsWrapper(final BitmapConfigs.Configs.Content content, final State state, final TopBarMode colors, final boolean enabled, final boolean checked, final boolean selected, final long color, final int style, final int changed)
	{
		this.content = content;
		this.state = state;
		this.colors = colors;
		this.enabled = enabled;
		this.checked = checked;
		this.selected = selected;
		this.color = color;
		this.style = style;
		this.changed = changed;
	}

	@Override
	public Object invoke(Object $composer, Object no) {
		// Changed flags are forwarded with bit 0 set. The second invoke argument is unused.
		content.invoke(state, colors, enabled, checked, selected, color, style, (Composer) $composer, RecomposeScopeImplKt.updateChangedFlags(changed | 0x1));
		return UnitValue.instance;
	}
}
