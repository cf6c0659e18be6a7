package gardevex

/** Opens the terms of use (in the browser). */
interface TermsOpener {
    fun openTermsOfUse()
}
