/*
 * Shares one BooleanState(false), which EmojiReadyHolder assigns when its callback a() runs.
 */
package app.text2

object ConstantStates {
    val falseState = BooleanState(false)
}
