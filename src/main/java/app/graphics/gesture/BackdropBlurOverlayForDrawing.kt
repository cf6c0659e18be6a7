/*
 * Pairs the two providers used by the drawing overlay; equality is by value.
 */
package app.graphics.gesture

import app.factory.SessionProvider
import app.factory.ValidationProvider

data class BackdropBlurOverlayForDrawing(
    val color: SessionProvider,
    val fallback: ValidationProvider,
)
