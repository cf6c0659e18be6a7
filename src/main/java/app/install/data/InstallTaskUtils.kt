/*
 * Gives helpers for install tasks. toAnalyticsParams copies the analytics fields of an
 * InstallTaskDto into AnalyticsData. reorderTasks rebuilds tasks in the order that schedule
 * returns. As an ObjectConstructor, the class gives Gson a new LinkedTreeMap on each construct
 * call.
 */
package app.install.data

import app.install3.AnalyticsData
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor
import indexing.TaskIndexArray
import ru.vk.store.feature.storeapp.install.impl.data.InstallTaskDto
import scheduling.InstallTask
import scheduling.InstallTaskScheduler

internal class InstallTaskUtils : ObjectConstructor<Any> {
    companion object {
        @JvmStatic
        fun InstallTaskDto.toAnalyticsParams() = AnalyticsData(
            analyticId = analyticId,
            extraEventParams = extraEventParams,
            firstInstall = firstInstall,
        )

        @JvmStatic
        fun InstallTaskScheduler?.reorderTasks(
            state: Int,
            fitMode: Int,
            tasks: ArrayList<InstallTask>,
            keepIndices: TaskIndexArray,
            direction: Int,
            messageState: Int,
            free: Int,
            freeTracked: Int,
            newTask: (index: Int) -> InstallTask,
        ): List<InstallTask> {
            // A null scheduler, an empty task list or empty keepIndices returns an empty list and
            // leaves tasks unchanged.
            if (this == null || tasks.isEmpty() || keepIndices.size == 0) return emptyList()
            val indices = schedule(state, fitMode, keepIndices)

            // activeTasks holds the tasks whose index appears in keepIndices, in their list order.
            // It is collected before any removal below and is passed to each assignSlot call.
            val activeTasks = ArrayList<InstallTask>(tasks.size)
            for (task in tasks) {
                val taskIndex = task.index
                val keptValues = keepIndices.values
                val keptCount = keepIndices.size
                for (position in 0 until keptCount) {
                    if (keptValues[position] == taskIndex) {
                        activeTasks.add(task)
                        break
                    }
                }
            }

            val result = ArrayList<InstallTask>()
            val indexValues = indices.values
            val indexCount = indices.size
            for (position in 0 until indexCount) {
                val packageIndex = indexValues[position]
                // A matched task is removed from the caller's list, so a repeated index later
                // falls through to newTask instead of reusing the same object.
                val index = tasks.indexOfFirst { it.index == packageIndex }
                val instance = if (index != -1) {
                    tasks.removeAt(index)
                } else {
                    newTask(packageIndex)
                }

                val rank = instance.weight
                // Takes the low or the high half of the packed value.
                val anchor = if (index != -1) {
                    // A packed value 0x0000000500000007 gives 7 from the low half and 5 from the
                    // high half; newly created tasks get Int.MIN_VALUE instead.
                    val packed = instance.getPacked(0)
                    (if (instance.usesLowBits()) packed and 0xffffffffL else packed shr 32).toInt()
                } else {
                    Int.MIN_VALUE
                }
                val placement = assignSlot(activeTasks, packageIndex, rank, anchor, direction)

                // Reused and new tasks alike are reset and then given the slot from assignSlot
                // along with free and freeTracked.
                instance.reset()
                instance.assign(placement, 0, free, freeTracked)
                result.add(instance)
            }
            // The result has one task per entry of indices, in that order.
            return result
        }
    }

    /**
     * Each call returns a new, empty LinkedTreeMap.
     */
    override fun construct(): Any = LinkedTreeMap<Any?, Any?>()
}
