package ui.style

import ui.modifier.StyleFactory
import ui.style.ButtonSpec.Alignment
import ui.style.ButtonSpec.StyleType

/**
 * A null style returns the receiver unchanged.
 */
fun c2.h_2.applyStyle(style: ButtonSpec?): c2.h_2 {
    if (style == null) {
        return this
    }
    // The style modifier is built on the empty modifier and then chained with the receiver
    val styled = when (style.styleType) {
        StyleType.BORDERED -> StyleFactory.bordered(c2.h_2, enabled = true, style)
        StyleType.SOLID -> StyleFactory.solid(c2.h_2, style)
        StyleType.COLORFUL -> StyleFactory.bordered(c2.h_2, enabled = false, style)
    }
    // Start chains the style before the receiver's own modifiers; End chains it after them.
    return when (style.alignment) {
        Alignment.Start -> styled.p(this)
        Alignment.End -> p(styled)
    }
}
