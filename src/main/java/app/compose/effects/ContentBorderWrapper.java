/*
 * Re-invokes the captured Content with a slot State, a TextStyleSpec, an index and resolved text
 * shadows, all captured once at construction. Only the Composer changes between calls, taken from
 * invoke's first argument, and the unit value is returned.
 */
package app.compose.effects;

import androidx.compose.runtime.Composer;

import app.pricing.TextStyleSpec;

import app.primitives.UnitValue;

import app.ui.slots.State;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

public final class ContentBorderWrapper implements Function2
{
	public final BitmapConfigs.Configs.Content content;
	public final State state;
	public final TextStyleSpec border;
	/**
	 * An int passed third to content.invoke; it is not checked or bounded here.
	 */
	public final int index;
	public final ResolvedTextShadows style;
	/**
	 * The raw flags as given to the constructor. Bit 0 is added only when they are forwarded.
	 */
	public final int changed;

	public ContentBorderWrapper(final BitmapConfigs.Configs.Content content, final State state, final TextStyleSpec border, final int index, final ResolvedTextShadows style, final int changed)
	{
		this.content = content;
		this.state = state;
		this.border = border;
		this.index = index;
		this.style = style;
		this.changed = changed;
	}

	@Override
	public Object invoke(Object $composer, Object no) {
		// Changed flags are forwarded with bit 0 set. Invoke's second argument is never read.
		content.invoke(state, border, index, style, (Composer) $composer, RecomposeScopeImplKt.updateChangedFlags(changed | 0x1));
		return UnitValue.instance;
	}
}
