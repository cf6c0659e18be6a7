/*
 * Adds a test tag to the modifier, then a semantics block from SemanticsEnabler, with
 * mergeDescendants set to false.
 */
package app.semantics2

import android.annotation.SuppressLint
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics

@SuppressLint("SetupTestTagUsage")
fun Modifier.applyTestTag(tag: String): Modifier {
    val tagged = this.testTag(tag)
    return tagged.semantics(false, SemanticsEnabler())
}
