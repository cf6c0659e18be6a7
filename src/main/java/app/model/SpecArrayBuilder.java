/*
 * Converts a BottomSheetController into a nine-element list. Each field becomes one built spec,
 * paired with its own key and the shared render context.
 */
package app.model;

import app.functions.BiFunction;

import app.render.RenderContext;

import app.serialization.CollectionUtils;

import app.style.IntSpec;
import app.style.IntSpecProvider;
import app.style.IntValueSpec;
import app.style.SpecHolder;

import app.units.LongSpec;

public final class SpecArrayBuilder implements BiFunction {
    @Override // app.functions.BiFunction
    public final Object apply(Object context, Object value) {
        RenderContext renderContext = (RenderContext) context;
        BottomSheetController bottomSheetController = (BottomSheetController) value;
        // The fields count, index, duration, provider and holder are wrapped in spec objects
        // before building. The fields objectSpec, wrapper, enumSpec and extra are passed through
        // unchanged. Positions follow this order, so reordering changes what each list slot holds.
        return CollectionUtils.listOf(new Object[]{SpecUtils.build(new IntSpec(bottomSheetController.count), SpecUtils.intKey, renderContext), SpecUtils.build(new IntValueSpec(bottomSheetController.index), SpecUtils.intValueKey, renderContext), SpecUtils.build(new LongSpec(bottomSheetController.duration), SpecUtils.longKey, renderContext), SpecUtils.build(bottomSheetController.objectSpec, SpecUtils.objectKey, renderContext), SpecUtils.build(bottomSheetController.wrapper, SpecKeys.wrapperKey, renderContext), SpecUtils.build(bottomSheetController.enumSpec, SpecUtils.enumKey, renderContext), SpecUtils.build(new IntSpecProvider(bottomSheetController.provider), SpecKeys.providerKey, renderContext), SpecUtils.build(new SpecHolder(bottomSheetController.holder), SpecUtils.intProviderKey, renderContext), SpecUtils.build(bottomSheetController.extra, SpecKeys.extraKey, renderContext)});
    }
}
