/*
 * Lambda that wraps each ButtonImpl in a new BottomSheetController.ButtonWrapper.
 */
package app.compose.effects

val ButtonWrapperFactory = { button: ButtonImpl ->
    val wrapper = BottomSheetController.ButtonWrapper(button)
    wrapper
}
