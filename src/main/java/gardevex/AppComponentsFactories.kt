package gardevex

/**
 * What [AppComponents] builds: one terms-of-use opener, which the main activity attaches to and
 * which the screens open the terms through, so an attached activity is the one that opens them.
 */
internal object NavigatorFactory {
    fun create(components: AppComponents): Any = TermsOfUseOpener()
}

internal object TvRouterFactory {
    fun create(components: AppComponents): TermsOpener = components.navigator.value as TermsOpener
}

internal object AttachableFactory {
    fun create(components: AppComponents): ActivityAttachable = components.navigator.value as ActivityAttachable
}

internal object TermsOpenerFactory {
    fun create(components: AppComponents): TermsOpener = components.navigator.value as TermsOpener
}
