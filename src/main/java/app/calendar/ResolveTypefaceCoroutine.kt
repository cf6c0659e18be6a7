/*
 * Suspend callable that calls load on its IdentityAdapter source each time it is invoked.
 */
package app.calendar

import sx.f0_2

class ResolveTypefaceCoroutine(val source: IdentityAdapter) {
    suspend operator fun invoke(scope: f0_2) {
        source.load()
    }
}
