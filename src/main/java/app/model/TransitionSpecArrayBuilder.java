/*
 * Flattens an ObservableState into a fourteen-element list for the render context. The list mixes
 * wrapped primitives, spec fields built as they are, and two raw entries.
 */
package app.model;

import app.functions.BiFunction;

import app.graphics.Color2;

import app.render.RenderContext;

import app.serialization.CollectionUtils;

import app.units.LongSpec;

public final class TransitionSpecArrayBuilder implements BiFunction {
    @Override // app.functions.BiFunction
    public final Object apply(Object context, Object value) {
        RenderContext renderContext = (RenderContext) context;
        ObservableState observableState = (ObservableState) value;
        // Elements 5 and 6 are not built: the literal -1 and settings go in unchanged. color is
        // repacked through packed(), and background is wrapped directly; both become Color2 under
        // colorKey. size and spacing both become LongSpec under longKey. So in each of these
        // pairs, only position tells the two entries apart.
        return CollectionUtils.listOf(new Object[]{SpecUtils.build(new Color2(observableState.color.packed()), SpecUtils.colorKey, renderContext), SpecUtils.build(new LongSpec(observableState.size), SpecUtils.longKey, renderContext), SpecUtils.build(observableState.colorSpec, SpecUtils.colorSpecKey, renderContext), SpecUtils.build(observableState.style, SpecUtils.styleKey, renderContext), SpecUtils.build(observableState.weight, SpecUtils.weightKey, renderContext), -1, observableState.settings, SpecUtils.build(new LongSpec(observableState.spacing), SpecUtils.longKey, renderContext), SpecUtils.build(observableState.shape, SpecUtils.shapeKey, renderContext), SpecUtils.build(observableState.duration, SpecUtils.durationKey, renderContext), SpecUtils.build(observableState.offset, SpecUtils.offsetKey, renderContext), SpecUtils.build(new Color2(observableState.background), SpecUtils.colorKey, renderContext), SpecUtils.build(observableState.font, SpecUtils.fontKey, renderContext), SpecUtils.build(observableState.interpolator, SpecUtils.interpolatorKey, renderContext)});
    }
}
