package app.compose.effects;

import androidx.compose.runtime.Composer;

import app.primitives.UnitValue;

import app.ui.slots.State;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

/**
 * Calls the surface content again with the captured arguments. The Composer comes from invoke's
 * first argument, and its second argument is ignored.
 */
public final class SurfaceContentWrapper implements Function2
{
	public final BitmapConfigs.Configs.Surface content;
	public final State state;
	public final boolean enabled;
	public final TopBarMode colors;
	public final Modifier modifier;

	public SurfaceContentWrapper(final BitmapConfigs.Configs.Surface content, final State state, final boolean enabled, final TopBarMode colors, final Modifier modifier, final int changed)
	{
		this.content = content;
		this.state = state;
		this.enabled = enabled;
		this.colors = colors;
		this.modifier = modifier;
	}

	@Override
	public Object invoke(Object $composer, Object no) {
		// The last constructor argument is not used; the flags are always 1.
		content.invoke(state, enabled, colors, modifier, (Composer) $composer, RecomposeScopeImplKt.updateChangedFlags(1));
		return UnitValue.instance;
	}
}
