package app.installer.module

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter

/** The app-icon pieces that the details header takes from InstallerHolder. */
object InstallerModules {

    /** What an app icon shows while its image loads, or when it cannot be loaded: a plain grey square. */
    class InstallerModule {
        val placeholder: Painter = ColorPainter(Color(0xFF3A3A3C))
    }
}
