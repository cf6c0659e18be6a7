/*
 * Closed set of top-bar modes: Regular, or one of three BlurMode variants.
 */
package app.compose.effects

sealed interface TopBarMode {

    data object Regular : TopBarMode

    sealed interface BlurMode : TopBarMode {

        data object NoBlur : BlurMode

        data object Transparent : BlurMode

        data object Background : BlurMode
    }
}
