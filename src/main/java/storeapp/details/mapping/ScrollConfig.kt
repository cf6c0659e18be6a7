package storeapp.details.mapping

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** How near the end of a list (in rows) the next page is asked for. */
class ScrollConfig(val prefetchRows: Int)

@Composable
fun rememberScrollConfig(): ScrollConfig = remember { ScrollConfig(prefetchRows = 2) }
