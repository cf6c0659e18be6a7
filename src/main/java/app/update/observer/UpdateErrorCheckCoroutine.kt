/*
 * Starts error observation if at least one remote-config filter is on. Each latest pair from the
 * install-state and icon-kind flows goes to ObserveUpdateErrorsCoroutine as the old and new error
 * maps.
 */
package app.update.observer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn

internal class UpdateErrorCheckCoroutine(
	private val observer: UpdateErrorObserver,
	private val scope: CoroutineScope
) {
	suspend operator fun invoke() {
		val remoteConfig = observer.remoteConfig
		val isReactiveSignatureFilterEnabled = remoteConfig.isReactiveSignatureFilterEnabled()
		val isIncompatibleVersionFilterEnabled = remoteConfig.isIncompatibleVersionFilterEnabled()
		// With both filters off, no flow is collected and the TTL is never read.
		if (!isReactiveSignatureFilterEnabled && !isIncompatibleVersionFilterEnabled) {
			return
		}
		val incompatibleErrorTTLDays = remoteConfig.getIncompatibleErrorTTLDays()
		// launchIn returns at once, and collection keeps running for as long as scope is active.
		observer.installStateFlowProvider.get().combine(
			flow = observer.iconKindProvider.get(),
			transform = ObserveUpdateErrorsCoroutine(
				observer = observer,
				reactiveFilter = isReactiveSignatureFilterEnabled,
				incompatibleFilter = isIncompatibleVersionFilterEnabled,
				errorTtlDays = incompatibleErrorTTLDays
			)
		).launchIn(scope)
	}
}
