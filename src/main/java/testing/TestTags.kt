package testing

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** Tags the element for UI tests with tag. */
fun Modifier.withTestTag(tag: String): Modifier = testTag(tag)
