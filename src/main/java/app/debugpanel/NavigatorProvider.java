package app.debugpanel;

import collections.ArrayHelpers;
import collections.CollectionCapacity;
import common.InstanceProvider;
import java.util.HashSet;
import log.LogSinks;
import ru.vk.store.feature.debug.panel.tv.presentation.DebugPanelDestination;

/**
 * The result depends on kind: 0 returns the destination serializer, 1 returns a composite log sink
 * holding only a logcat sink.
 */
public final class NavigatorProvider implements InstanceProvider {
    public final int kind;

    public NavigatorProvider(int i) {
        this.kind = i;
    }

    @Override // common.InstanceProvider
    public final Object get() {
        int i = this.kind;
        switch (i) {
            case 0:
                return DebugPanelDestination.createSerializer();
            case 1:
                LogSinks.LogcatSink logcatSink = new LogSinks.LogcatSink();
                LogSinks.LogSink[] elements = {logcatSink};
                HashSet hashSet = new HashSet(CollectionCapacity.capacityFor(1));
                ArrayHelpers.addAllTo(elements, hashSet);
                return new LogSinks.CompositeLogSink(hashSet);
            // Any other kind fails here, when get is called, not when the provider is constructed.
            default:
                throw new IllegalStateException("No Navigator provided");
        }
    }
}
