/*
 * Holds lazily built app components. Each one is created by its factory on first access, with this
 * holder passed in. attachable and termsOpener expose the built value, while navigator and
 * tvRouter expose the Lazy itself.
 */
package gardevex

import android.app.Application

class AppComponents(application: Application) {

    @Suppress("unused")
    val navigator = lazy { NavigatorFactory.create(this) }

    @Suppress("unused")
    val tvRouter = lazy { TvRouterFactory.create(this) }

    private val attachableLazy = lazy<ActivityAttachable> { AttachableFactory.create(this) }

    private val termsOpenerLazy = lazy<TermsOpener> { TermsOpenerFactory.create(this) }

    val attachable: ActivityAttachable get() = attachableLazy.value

    @Suppress("unused")
    val termsOpener: TermsOpener get() = termsOpenerLazy.value
}
