/*
 * Turns a flow of stored configs into a flow of the autoUpdateEnabled flag, wrapping each
 * downstream collector so every upstream value is mapped before it is emitted.
 */
package app.update.tv

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.vk.store.feature.installedapp.update.tv.impl.data.AutoUpdateConfigDto
import java.util.Optional

public class AutoUpdateEnabledFlow(
    public val upstream: Flow<Optional<AutoUpdateConfigDto>>,
) : Flow<Optional<Boolean>> {

    override suspend fun collect(collector: FlowCollector<Optional<Boolean>>) {
        upstream.collect(AutoUpdateEnabledFlowCollector(collector))
    }

    public class AutoUpdateEnabledFlowCollector(
        public val delegate: FlowCollector<Optional<Boolean>>,
    ) : FlowCollector<Optional<AutoUpdateConfigDto>> {

        override suspend fun emit(value: Optional<AutoUpdateConfigDto>) {
            // An empty Optional stays empty, so a missing config is reported as unknown rather
            // than false.
            delegate.emit(value.map(AutoUpdateEnabledRepository.AutoUpdateEnabledMapper()))
        }
    }
}
