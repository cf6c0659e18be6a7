/*
 * Turns a ShapeState into a four-element list. Each of its four fields is built with the same
 * stateKey and with the render context passed as the first argument.
 */
package app.model;

import app.functions.BiFunction;

import app.render.RenderContext;

import app.serialization.CollectionUtils;

public final class FourSpecArrayBuilder implements BiFunction {
    @Override // app.functions.BiFunction
    public final Object apply(Object context, Object value) {
        RenderContext renderContext = (RenderContext) context;
        ShapeState shapeState = (ShapeState) value;
        // Element order follows first, second, third and fourth, so each built spec is identified
        // by its position in the list.
        return CollectionUtils.listOf(new Object[]{SpecUtils.build(shapeState.first, SpecUtils.stateKey, renderContext), SpecUtils.build(shapeState.second, SpecUtils.stateKey, renderContext), SpecUtils.build(shapeState.third, SpecUtils.stateKey, renderContext), SpecUtils.build(shapeState.fourth, SpecUtils.stateKey, renderContext)});
    }
}
