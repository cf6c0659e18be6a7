/*
 * A drawWithCache block that wraps a new ShadowBlurDrawer, built from the captured shape and
 * shadow, in a FunctionWrapper with argument 1. It hands that wrapper to the cache scope's
 * onDrawWithCache and returns the result.
 */
package app.compose.effects;

import graphics.Brush;

import kotlin.jvm.functions.Function1;

import app.ui.compose.FunctionWrapper;

import ui.graphics.CacheDrawScope;

import kotlin.jvm.internal.Intrinsics;

public final class ShadowDrawer implements Function1
{
	public final Brush shape;
	public final ResolvedContentShadows shadow;

	public ShadowDrawer(final Brush shape, final ResolvedContentShadows shadow)
	{
		this.shape = shape;
		this.shadow = shadow;
	}

	@Override
	public final Object invoke(Object $this$drawWithCache) {
		CacheDrawScope $this$drawWithCache$receiver = (CacheDrawScope) $this$drawWithCache;
		Intrinsics.checkNotNullParameter($this$drawWithCache$receiver, "$this$drawWithCache");

		// Each run of this block creates a new drawer, but it always holds the same shape and
		// shadow references.
		return $this$drawWithCache$receiver.onDrawWithCache(new FunctionWrapper(1, new ShadowBlurDrawer(shape, shadow)));
	}
}
