/*
 * Provides the app icon as a ready-made composable lambda. The lambda draws the icon drawable so
 * that it fills all the space its caller gives it.
 */
package app.forceupdate.tv

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import ru.vk.store.tv.R

object AppIconComposables {

    val appIconContent: @Composable () -> Unit = { AppIconContent() }

    @Composable
    private fun AppIconContent() {
        // A null content description means accessibility services skip this image.
        Image(
            painter = painterResource(R.drawable.ic_app_icon),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
        )
    }
}
