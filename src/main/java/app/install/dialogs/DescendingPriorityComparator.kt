/*
 * Sorts install dialogs so that those whose isRuStore is true come first.
 */
package app.install.dialogs

import install.dialog.InstallDialog

internal class DescendingPriorityComparator : Comparator<InstallDialog> {
    override fun compare(a: InstallDialog, b: InstallDialog): Int {
        // Swapping b and a makes this descending, so true comes before false.
        return compareValues(b.isRuStore, a.isRuStore)
    }
}
