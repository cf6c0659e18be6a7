package workmanager.constraints

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * Flow, который объединяет несколько потоков ограничений.
 * Возвращает первое значение, отличное от Unknown, или Unknown, если все значения Unknown.
 */
internal class ConstraintsCombineFlow(
    private val constraints: Array<Flow<ConstraintState>>,
) : Flow<ConstraintState> {
    override suspend fun collect(collector: FlowCollector<ConstraintState>) {
        // combine emits only after every flow has emitted once, and results keep array order, so
        // earlier flows win. An empty array emits nothing.
        combine(*constraints) { results ->
            results.firstOrNull { it != ConstraintState.Unknown } ?: ConstraintState.Unknown
        }.collect(collector)
    }
}
