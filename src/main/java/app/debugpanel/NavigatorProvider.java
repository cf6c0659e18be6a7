/*
 * Supplies one of two objects chosen by kind: 0 gives the DebugPanelDestination serializer, 1
 * gives a fresh composite log sink, and any other kind throws IllegalStateException.
 */
package app.debugpanel;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import java.util.HashSet;
import util.Logger2;
import ru.vk.store.feature.debug.panel.tv.presentation.DebugPanelDestination;

public final class NavigatorProvider implements Function0 {
    public final int kind;

    public NavigatorProvider(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return DebugPanelDestination.INSTANCE.serializer();
            case 1:
                Logger2.LogcatSink logcatSink = new Logger2.LogcatSink();
                Logger2.LogSink[] elements = {logcatSink};
                // The set is sized with mapCapacity for its single element, a LogcatSink, which
                // becomes the composite's only sink.
                HashSet hashSet = new HashSet(MapsKt.mapCapacity(1));
                CollectionsKt.addAll(hashSet, elements);
                return new Logger2.CompositeLogSink(hashSet);
            default:
                throw new IllegalStateException("No Navigator provided");
        }
    }
}
