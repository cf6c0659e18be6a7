package app.icons

import androidx.compose.ui.graphics.vector.ImageVector

/** The toolbar's back arrow, built on its first use (app.toolbar2's backButton). */
var cachedArrowBackOutline24: ImageVector? = null
