package logo

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.forceupdate.tv.AppIconComposables

/** The store's logo (the app icon), in the size the modifier gives. */
@Composable
fun AppLogo(modifier: Modifier = Modifier) {
    Box(modifier) { AppIconComposables.appIconContent() }
}
