/*
 * Names the border drawing styles. Every case but BorderTypeSolid is a singleton object;
 * BorderTypeSolid is a class without equals, so two instances are never equal and a when should
 * test it with is.
 */
package app.avatar.border

sealed class BorderType {
    class BorderTypeSolid : BorderType()

    object BorderTypeDashed : BorderType()

    object BorderTypeDotted : BorderType()

    object BorderTypeDouble : BorderType()

    object BorderTypeGroove : BorderType()

    object BorderTypeRidge : BorderType()

    object BorderTypeInset : BorderType()

    object BorderTypeOutset : BorderType()

    object BorderTypeHidden : BorderType()

    object BorderTypeRounded : BorderType()

    object BorderTypeGradient : BorderType()

    object BorderTypeNone : BorderType()

    object BorderTypeShadow : BorderType()

    object BorderTypeGlow : BorderType()

    object BorderTypeInlay : BorderType()
}
