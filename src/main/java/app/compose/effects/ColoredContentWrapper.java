/*
 * Re-invokes the captured Content with a color, a TextStyleSpec, an int and resolved text shadows,
 * all fixed at construction. The Composer is taken from invoke's first argument, and the captured
 * flags are forwarded with bit 0 set through updateChangedFlags.
 */
package app.compose.effects;

import androidx.compose.runtime.Composer;

import app.pricing.TextStyleSpec;

import app.primitives.UnitValue;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

public final class ColoredContentWrapper implements Function2
{
	public final BitmapConfigs.Configs.Content content;
	public final long color;
	public final TextStyleSpec border;
	/**
	 * Passed as the third argument to content, between border and style.
	 */
	public final int type;
	public final ResolvedTextShadows style;
	public final int changed;

	public ColoredContentWrapper(final BitmapConfigs.Configs.Content content, final long color, final TextStyleSpec border, final int type, final ResolvedTextShadows style, final int changed)
	{
		this.content = content;
		this.color = color;
		this.border = border;
		this.type = type;
		this.style = style;
		this.changed = changed;
	}

	@Override
	public Object invoke(Object $composer, Object no) {
		// Argument order is color, border, type, style, Composer, flags, and it must match the
		// signature of content.invoke. The second invoke argument is ignored.
		content.invoke(color, border, type, style, (Composer) $composer, RecomposeScopeImplKt.updateChangedFlags(changed | 0x1));
		return UnitValue.instance;
	}
}
