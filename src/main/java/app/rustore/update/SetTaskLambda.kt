/*
 * Supplies a fixed replacement value: invoking it ignores the incoming value and always returns
 * the task captured at construction.
 */
package app.rustore.update

import java.util.Optional
import ru.vk.store.feature.rustore.update.impl.data.RuStoreUpdateTaskDto

class SetTaskLambda(val task: Optional<RuStoreUpdateTaskDto>) {
    suspend operator fun invoke(t: Optional<RuStoreUpdateTaskDto>): Optional<RuStoreUpdateTaskDto> {
        return task
    }

}
