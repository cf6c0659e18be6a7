/*
 * Orders install dialogs by the given priority comparator and breaks ties by ascending createdAt,
 * so the oldest equal-priority dialog comes first.
 */
package app.install.dialogs

import install.dialog.InstallDialog

internal class PriorityTieBreakComparator(
    private val priorityComparator: DescendingPriorityComparator,
) : Comparator<InstallDialog> {

    override fun compare(a: InstallDialog, b: InstallDialog): Int {
        val priority = priorityComparator.compare(a, b)
        if (priority != 0) return priority
        // Reached only when the priorities are equal.
        return compareValues(a.createdAt, b.createdAt)
    }
}
