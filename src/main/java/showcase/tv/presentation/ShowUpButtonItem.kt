/*
 * Renders a single secondary ColoredButton inside a row layout node, labelled with the
 * tv_showcase_up string, that calls onShowUpClick when pressed. The only data the item holds is
 * the callback. The body is skipped when the composer reports skipping and the masked changed bits
 * equal 0x10.
 */
package showcase.tv.presentation

import androidx.compose.runtime.Composer
import storeapp.details.mapping.ResourceStringProvider
import app.ui.button2.ColoredButton
import ru.vk.store.louis.tv.quarantine.button.ColoredButtonType

class ShowUpButtonItem(
    val onShowUpClick: () -> Unit,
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

        // Row layout node holding the button
        val rowModifier = k0.DpSizeModifiers.a
        val measurePolicy = k0.i1_2.a(k0.b_2.a, c2.b_2.a_2.j, composer, 0)
        val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materializedModifier = c2.g_2.c(composer, rowModifier)
        val factory = c3.g_2.a_2.b_5
        if (composer.applier == null) {
            m1.k_2.c()
        }
        // Creates the row node only while inserting and reuses it otherwise; the button becomes
        // its child, and endNode after the button closes it.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        e.i_2.j(composer, measurePolicy, c3.g_2.a_2.e_4)
        e.i_2.j(composer, localMap, c3.g_2.a_2.d_4)
        e.i_2.j(composer, compositeKeyHash, c3.g_2.a_2.f)
        e.i_2.h(composer, c3.g_2.a_2.g)
        e.i_2.j(composer, materializedModifier, c3.g_2.a_2.c_4)

        // onShowUpClick is passed straight through without being remembered; the modifier comes
        // from k0.y0_2.h applied to c2.h_2.a_2.a with 12f and 20f.
        ColoredButton(
            ResourceStringProvider.getStringResource(ru.vk.store.tv.R.string.tv_showcase_up, composer),
            onShowUpClick,
            k0.y0_2.h(
                c2.h_2.a_2.a,
                12f,
                20f,
                0.0F,
                0.0F,
                12,
            ),
            ChevronComposables.chevronLambda,
            null,
            0.0F,
            ColoredButtonType.SECONDARY,
            false,
            false,
            false,
            composer,
            1576320,
            1968,
        )
        composer.endNode()
    }
}
