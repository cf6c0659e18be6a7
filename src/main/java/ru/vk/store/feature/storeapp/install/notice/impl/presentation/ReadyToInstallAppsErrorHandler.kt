/*
 * Passes each error it is invoked with straight to the ErrorReporter's report method and does
 * nothing else.
 */
package ru.vk.store.feature.storeapp.install.notice.impl.presentation

import errors.ErrorReporter

internal class ReadyToInstallAppsErrorHandler(
    private val nonFatalErrorSender: ErrorReporter,
) {

    operator fun invoke(error: Throwable): Unit = nonFatalErrorSender.report(error)
}
