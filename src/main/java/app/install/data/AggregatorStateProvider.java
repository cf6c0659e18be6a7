/*
 * Supplies a serializer, event or state holders, or a coroutine scope from a(), depending on the
 * kind chosen at construction. Kinds 0 to 3 are matched, and every other kind returns a new
 * DefaultState. Nothing is cached between calls, so branches that use new build a fresh object
 * each time.
 */
package app.install.data;

import app.device.info2.ConfigEvents;
import app.util.DefaultState;
import ru.vk.store.feature.storeapp.details.aggregator.api.presentation.AggregatorDelegateState;
import ru.vk.store.lib.zip.ZippedFileProvider;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class AggregatorStateProvider implements wu.Producer {
    public final int kind;

    public AggregatorStateProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                // Serializer for a map whose keys and values are both strings. It decodes into a
                // LinkedHashMap, so entries keep the order in which they were read.
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE);
            case 1:
                return new ConfigEvents();
            case 2:
                return AggregatorDelegateState.DisplayedSource.Default.INSTANCE.serializer();
            case 3:
                String tag = ZippedFileProvider.TAG;
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                // SupervisorJob() runs on every call, so this branch does not reuse a value cached from
                // an earlier call.
                CompletableJob job = SupervisorKt.SupervisorJob(null);
                // The scope combines the IO dispatcher with a supervisor job, so a failing child
                // coroutine does not cancel its siblings or the scope itself.
                return CoroutineScopeKt.CoroutineScope(ioDispatcher.plus(job));
            default:
                // Default for every kind other than 0 to 3, negatives included.
                return new DefaultState();
        }
    }
}
