/*
 * Shows the paging load-state content with a title, subtitle and retry action, and moves focus to
 * it when loading fails. A single remembered focus object is used twice. It builds the content
 * modifier through h2.l0_2.a. It is also handed to pageErrorEffect, which requests focus on it
 * when loadState is ERROR.
 */
package showcase.tv.presentation

import androidx.compose.runtime.Composer
import app.composeui.PageLoadStateContent
import ru.vk.store.util.paging.model.PageLoadState

class PageLoadItem(
    val loadState: PageLoadState,
    val title: String,
    val subtitle: String,
    val onRetry: () -> Unit,
    val pagingState: h2.r_2,
) : (m0.e_2, Composer, Int) -> Unit {

    override fun invoke(
        itemScope: m0.e_2,
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 0x11) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Created on first composition only, so the same focus object survives recomposition.
        composer.startReplaceGroup(1849434622)
        var rememberedFocus = composer.rememberedValue()
        if (rememberedFocus === Composer.Empty) {
            rememberedFocus = h2.i0_2()
            composer.updateRememberedValue(rememberedFocus)
        }
        val focusState = rememberedFocus as h2.i0_2
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1633490746)
        val state = loadState
        // Keyed on the enum ordinal, so the effect is rebuilt only when the state itself changes,
        // such as a move into ERROR.
        val stateChanged = composer.changed(state.ordinal)
        var errorEffect = composer.rememberedValue()
        if (stateChanged || errorEffect === Composer.Empty) {
            errorEffect = pageErrorEffect(state, focusState)
            composer.updateRememberedValue(errorEffect)
        }
        composer.endReplaceGroup()
        @Suppress("UNCHECKED_CAST")
        m1.q0_2.d(composer, state, errorEffect as suspend sx.f0_2.() -> Unit)
        composer.startReplaceGroup(-1633490746)
        val retry = onRetry
        // Rebuilt when the onRetry instance or pagingState changes, so the retry click captures
        // the current pair.
        val retryChanged = composer.changedInstance(retry) or composer.changed(pagingState)
        var retryClick = composer.rememberedValue()
        if (retryChanged || retryClick === Composer.Empty) {
            retryClick = retryLambda(retry, pagingState)
            composer.updateRememberedValue(retryClick)
        }
        composer.endReplaceGroup()
        val modifier = h2.l0_2.a(c2.h_2.a_2.a, focusState)
        @Suppress("UNCHECKED_CAST")
        PageLoadStateContent(
            title,
            subtitle,
            loadState,
            retryClick as () -> Unit,
            modifier,
            composer,
            0,
            0,
        )
    }
}
