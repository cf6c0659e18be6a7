/*
 * Names the avatar border sizes; only BorderSizeCustom carries a size, in pixels.
 */
package app.avatar.border

sealed class BorderSize {
    class BorderSizeSmall() : BorderSize()
    class BorderSizeMedium() : BorderSize()
    class BorderSizeCustom(val sizePx: Int) : BorderSize()
    class BorderSizeLarge() : BorderSize()
}
