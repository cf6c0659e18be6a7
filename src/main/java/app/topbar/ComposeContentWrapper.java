/*
 * Composable body that hosts a view built from a segment. It keeps a ContextLambda for the segment
 * in the composer's remembered slot and hands it to hostView.
 */
package app.topbar;

import app.primitives.UnitValue;
import app.ui.interop.ViewInteropKt;
import app.ui.segmented.Segment;

import androidx.compose.runtime.Composer;

import com.vk.core.view.components.topbar.VkTopBar;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeContentWrapper implements Function2 {
    public final Segment segment;

    public ComposeContentWrapper(Segment segment) {
        this.segment = segment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        int stable = VkTopBar.$stable;
        // Example: flags 2 have bit 0 clear and their low two bits equal 2, so the composer may
        // skip to the group end. Flags 3 or 0 run the body.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            Segment segment = this.segment;
            // The movable group is keyed on the segment, so the remembered factory moves with its
            // segment when siblings reorder.
            composer.startMovableGroup(-1009965588, segment);
            boolean changed = composer.changed(segment);
            Object factory = composer.rememberedValue();
            // A new factory is made only when the segment changed or nothing was remembered yet;
            // otherwise the remembered one is reused.
            if (changed || factory == Composer.Companion.getEmpty()) {
                factory = new ContextLambda(segment);
                composer.updateRememberedValue(factory);
            }
            ViewInteropKt.hostView((Function1) factory, null, null, composer, 0, 6);
            composer.endMovableGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.instance;
    }
}
