/*
 * Immutable holder for one Float progress value, compared by value.
 */
package app.ui.loader

data class LoaderProgress(
    val progress: Float
) {
}
