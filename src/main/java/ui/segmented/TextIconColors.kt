package ui.segmented

/**
 * All four colour resources start at 0 and can be changed. transparentColorRes is fixed at 0.
 */
internal class TextIconColors : TextIconColorsBase() {

    override var startTextColorRes = 0

    override var endTextColorRes = 0

    override var startIconColorRes = 0

    override var endIconColorRes = 0

    override val transparentColorRes = 0
}
