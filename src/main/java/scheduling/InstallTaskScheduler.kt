package scheduling

import indexing.TaskIndexArray

/** Picks which kept tasks to place, and where. */
interface InstallTaskScheduler {
    fun schedule(state: Int, fitMode: Int, keepIndices: TaskIndexArray): TaskIndexArray

    fun assignSlot(tasks: List<InstallTask>, index: Int, weight: Int, anchor: Int, direction: Int): Int
}
