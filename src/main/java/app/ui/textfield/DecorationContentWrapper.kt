/*
 * Lays out an optional content slot inside an outer node. When the changed bits and composer.u()
 * allow, t only calls composer.z(). Otherwise it sets up the outer node from the measure policy
 * built by i1_2.a. Inside it goes either a nested node holding content or, when content is null,
 * the result of yb.b_2.b with the same l1_2.a modifier. Both nodes use one nodeFactory and the
 * same c3.g_2.a_2 setter entries, filled in the same order.
 */
package app.ui.textfield

import androidx.compose.runtime.a_2
import app.launcher.i_2
import app.primitives.f0_2
import k0.i1_2
import k0.k1_2
import k0.l1_2
import app.ui.slots.s2_2
import wu.o_2

class DecorationContentWrapper(label: String, val content: o_2<a_2, Int, f0_2>?) :
    o_2<a_2, Int, f0_2> {

    override fun t(composer: a_2, changed: Int): f0_2 {
        // changed and 3 keeps the two low bits. For example, changed = 2 or 6 gives 2, so
        // composer.u() is asked, while changed = 0, 1 or 3 goes straight to the layout branch
        // without calling composer.u().
        if ((changed and 3) == 2 && (composer.u())) {
            composer.z()
        } else {
            val rowMeasurePolicy: k1_2 = i1_2.a(k0.b_2.a, c2.b_2.a_2.j, composer, 0)
            val compositeKeyHash = composer.A().hashCode()
            val localMap: s2_2 = composer.F()
            val modifierCompanion = c2.h_2.a_2.a
            val modifier = c2.g_2.c(composer, modifierCompanion)
            val nodeFactory = c3.g_2.a_2.b_5
            // When composer.v() is null, m1.k_2.c() runs and a NullPointerException is thrown, so
            // no node setup below happens; the nested node repeats this check.
            if (composer.v() == null) {
                m1.k_2.c()
                throw NullPointerException()
            }
            composer.t()
            if (composer.n()) {
                composer.C(nodeFactory)
            } else {
                composer.H()
            }
            val setMeasurePolicy = c3.g_2.a_2.e_4
            i_2.j(composer, rowMeasurePolicy, setMeasurePolicy)
            val setLocalMap = c3.g_2.a_2.d_4
            i_2.j(composer, localMap, setLocalMap)
            val setCompositeKeyHash = c3.g_2.a_2.f
            i_2.j(composer, compositeKeyHash, setCompositeKeyHash)
            val updateNode = c3.g_2.a_2.g
            i_2.h(composer, updateNode)
            val setModifier = c3.g_2.a_2.c_4
            i_2.j(composer, modifier, setModifier)
            val composableSnippet = content
            // Both branches start with their own U key and end with J, so the calls balance
            // whether or not content is present.
            if (composableSnippet != null) {
                composer.U(-1484932479)
                val boxModifier = l1_2.a(modifierCompanion)
                val boxMeasurePolicy = k0.i_2.d(c2.b_2.a_2.a, false)
                val boxCompositeKeyHash = composer.A().hashCode()
                val boxLocalMap: s2_2 = composer.F()
                val materializedBoxModifier = c2.g_2.c(composer, boxModifier)
                if (composer.v() == null) {
                    m1.k_2.c()
                    throw NullPointerException()
                }
                composer.t()
                if (composer.n()) {
                    composer.C(nodeFactory)
                } else {
                    composer.H()
                }
                i_2.j(composer, boxMeasurePolicy, setMeasurePolicy)
                i_2.j(composer, boxLocalMap, setLocalMap)
                // Here the key hash and updateNode go through one d.a_2.b call instead of the
                // separate i_2.j and i_2.h calls used for the outer node.
                d.a_2.b(boxCompositeKeyHash, composer, setCompositeKeyHash, composer, updateNode)
                i_2.j(composer, materializedBoxModifier, setModifier)
                composableSnippet.t(composer, 0)
                composer.R()
                composer.J()
            } else {
                composer.U(-1484824754)
                yb.b_2.b(composer, l1_2.a(modifierCompanion))
                composer.J()
            }
            composer.U(783389228)
            composer.J()
            composer.R()
        }
        return f0_2.a
    }

}
