package app.draw;

import app.blur.ApplyPatchUseCase;
import app.blur.BlurResultRunnable;
import app.collections.BuildableMap;
import app.composition.ComposableContent;
import app.graphics.Canvas;
import kotlin.jvm.internal.Intrinsics;
import app.kotlin.Reflection;
import app.miniapp.state.MenuContainerGraph;
import app.miniapp.state.NavEntryHelper;
import app.navigation.MenuTabGraphScope;
import app.primitives.UnitValue;
import app.serialization.EmptyMaps;
import app.serialization.SerialDescriptor;
import app.tv.menu.MenuTabContent;
import app.tv.menu.TabKeyToString;
import app.ui.itemlist.ItemListContainer;

import kotlin.jvm.functions.Function1;

import ru.vk.store.feature.menu.tv.api.presentation.MenuDestination;

/**
 * Three lambdas share this class. The kind field selects the body and fixes how payload and
 * argument are cast. Any kind other than 0 or 1 is the serial descriptor case.
 */
public final class SwitchLambda implements Function1 {
    public final int kind;
    public final Object payload;

    public SwitchLambda(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Canvas canvas = (Canvas) this.payload;
                BlurResultRunnable blurResultRunnable = (BlurResultRunnable) obj;
                Intrinsics.checkNotNullParameter(blurResultRunnable, "$this$onDrawWithContent");
                ApplyPatchUseCase.Scope drawContext = blurResultRunnable.getDrawContext();
                long size = drawContext.getSize();
                // Saved before drawing so the finally block can run the reset with the size read
                // above, even if drawing the content throws.
                drawContext.getCanvas().save();
                try {
                    // The recorded canvas is drawn first, so the content ends up on top of it.
                    drawContext.drawer.drawInto(canvas, 0);
                    blurResultRunnable.drawContent();
                } finally {
                    NavEntryHelper.resetAndSeek(drawContext, size);
                }
                return UnitValue.instance;
            case 1:
                MenuContainerGraph menuContainerGraph = (MenuContainerGraph) this.payload;
                MenuTabGraphScope menuTabGraphScope = (MenuTabGraphScope) obj;
                Intrinsics.checkNotNullParameter(menuTabGraphScope, "$this$container");
                ComposableContent content = MenuTabContent.content;
                BuildableMap builder = new BuildableMap<>();
                builder.putAll(EmptyMaps.INSTANCE);
                // Marks this destination as the container's default content
                builder.put("ru.vk.store.lib.navigation.default_content_key", Boolean.TRUE);
                BuildableMap arguments = builder.build();
                ((ItemListContainer) menuTabGraphScope.container).addContent(Reflection.factory.getOrCreateKotlinClass(MenuDestination.class), TabKeyToString.INSTANCE, arguments, content);
                // The menu tab content is added before the caller's graph block runs.
                menuContainerGraph.invoke(menuTabGraphScope);
                return UnitValue.instance;
            default:
                // The argument must be a valid element index. For example, element id with a
                // descriptor named Int gives "id: Int".
                SerialDescriptor serialDescriptor = (SerialDescriptor) this.payload;
                int intValue = ((Integer) obj).intValue();
                return serialDescriptor.getElementName(intValue) + ": " + serialDescriptor.getElementDescriptor(intValue).getSerialName();
        }
    }
}
