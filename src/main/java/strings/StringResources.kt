package strings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.res.stringResource

/** The string resource of this id in the current configuration. */
@Composable
@ReadOnlyComposable
fun Int.getString(): String = stringResource(this)
