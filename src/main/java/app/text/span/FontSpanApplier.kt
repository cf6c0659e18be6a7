/*
 * Resolves a Typeface from a span's transition state and sets an m_2 span built from it over the
 * given range. Missing weight, style and synthesis values fall back to defaults before the family
 * resolver is asked. A non-value resolution is pushed onto the front of
 * fontState.resolvedTypefaces, which holds a list of state nodes.
 */
package app.text.span

import android.graphics.Typeface
import android.text.Spannable
import app.calendar.ColorSpec
import app.calendar.ResolvedTypefaceState
import app.model.TransitionState
import app.text2.FontResolver
import app.text2.StateNode
import functions.AnimatedVisibilityContent
import q3.m_2

class FontSpanApplier(
    private val spannable: Spannable,
    private val resolver: FontResolver
) : AnimatedVisibilityContent<TransitionState, Int, Int, Unit> {

    override fun invoke(spanState: TransitionState, start: Int, end: Int) {
        val family = spanState.fontFamily
        val weight = spanState.weight ?: ColorSpec.DEFAULT
        val style = spanState.fontStyle?.style ?: 0
        val synthesis = spanState.synthesis?.value ?: 65535

        val fontState = resolver.fontState
        // A ValueState is used as it is. Any other state is wrapped in a node linked to the
        // previous head, and the typeface is read from that node's value.
        val typeface = when (val state = fontState.familyResolver.resolve(family, weight, style, synthesis)) {
            is ResolvedTypefaceState.ValueState -> state.value as Typeface
            else -> {
                // remember the result in front of the previously resolved ones
                val node = StateNode(state, fontState.resolvedTypefaces)
                fontState.resolvedTypefaces = node
                node.value as Typeface
            }
        }
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either boundary outside the span.
        spannable.setSpan(m_2(typeface), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
