/*
 * One Function1 whose behaviour is fixed by kind at construction, with a payload whose type
 * depends on kind. Kind 0 clips drawn content with a path, and kind 1 registers the menu tab's
 * default destination and then runs a container graph. Any other value formats one element of a
 * serial descriptor. Callers must pair each kind with a matching payload and argument type,
 * because every branch casts both without checking.
 */
package app.draw;

import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import app.collections.ParamsBuilder;
import app.drawing.DrawContexts;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.miniapp.state.MenuContainerGraph;
import app.navigation.MenuTabGraphScope;
import app.primitives.UnitValue;
import app.serialization.EmptyMaps;
import app.tv.menu.MenuTabContent;
import app.tv.menu.TabKeyToString;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.descriptors.SerialDescriptor;

import ru.vk.store.feature.menu.tv.api.presentation.MenuDestination;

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
                Path canvas = (Path) this.payload;
                ContentDrawScope blurResultRunnable = (ContentDrawScope) obj;
                Intrinsics.checkNotNullParameter(blurResultRunnable, "$this$onDrawWithContent");
                DrawContext drawContext = blurResultRunnable.getDrawContext();
                long size = DrawContexts.getSize(drawContext);
                // The canvas is saved before the clip so that the restore in the finally block
                // undoes the clip even if drawContent throws.
                drawContext.getCanvas().save();
                try {
                    // The content is clipped to what lies outside the outline's path.
                    DrawContexts.clipPath(drawContext.getTransform(), canvas, 0);
                    blurResultRunnable.drawContent();
                } finally {
                    DrawContexts.restore(drawContext, size);
                }
                return UnitValue.instance;
            case 1:
                MenuContainerGraph menuContainerGraph = (MenuContainerGraph) this.payload;
                MenuTabGraphScope menuTabGraphScope = (MenuTabGraphScope) obj;
                Intrinsics.checkNotNullParameter(menuTabGraphScope, "$this$container");
                Function3 content = MenuTabContent.content;
                // The arguments map starts from the EmptyMaps entries and then gets the
                // default-content flag; build() produces the map passed with the registration.
                ParamsBuilder builder = new ParamsBuilder<>();
                builder.putAll(EmptyMaps.INSTANCE);
                // Marks this destination as the container's default content
                builder.put("ru.vk.store.lib.navigation.default_content_key", Boolean.TRUE);
                java.util.Map arguments = builder.build();
                // The destination is registered before menuContainerGraph runs, so the default
                // content exists before anything the graph adds to the same scope.
                menuTabGraphScope.registrar.register(Reflection.getOrCreateKotlinClass(MenuDestination.class), TabKeyToString.INSTANCE, arguments, content);
                menuContainerGraph.invoke(menuTabGraphScope);
                return UnitValue.instance;
            default:
                // Any kind other than 0 or 1 lands here, and obj must be an Integer element index.
                // For example, index 2 named "id" whose descriptor has serial name "kotlin.Int"
                // yields "id: kotlin.Int".
                SerialDescriptor serialDescriptor = (SerialDescriptor) this.payload;
                int intValue = ((Integer) obj).intValue();
                return serialDescriptor.getElementName(intValue) + ": " + serialDescriptor.getElementDescriptor(intValue).getSerialName();
        }
    }
}
