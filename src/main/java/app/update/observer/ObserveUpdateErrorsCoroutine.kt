/*
 * Handles one combined pair of error maps. It loads the stored state once, records the new errors,
 * and then prunes outdated ones from that same snapshot.
 */
package app.update.observer

internal class ObserveUpdateErrorsCoroutine(
	private val observer: UpdateErrorObserver,
	private val reactiveFilter: Boolean,
	private val incompatibleFilter: Boolean,
	private val errorTtlDays: Long
) : suspend (Map<String, Any>, Map<String, Any>) -> Unit {
	override suspend operator fun invoke(
		oldErrors: Map<String, Any>,
		newErrors: Map<String, Any>
	) {
		val state = observer.gateway.loadState()
		val newRecordedErrorPackages = observer.recordNewErrors(
			oldErrors = oldErrors,
			newErrors = newErrors,
			state = state,
			reactiveFilter = reactiveFilter,
			incompatibleFilter = incompatibleFilter
		)
		// Packages recorded just above are removed from the snapshot, so removeOutdatedErrors
		// never sees them in the same pass.
		observer.removeOutdatedErrors(
			newErrors = newErrors,
			state = state.toMutableMap().apply { keys.removeAll(newRecordedErrorPackages.toSet()) }.toMap(),
			reactiveFilter = reactiveFilter,
			incompatibleFilter = incompatibleFilter,
			errorTtlDays = errorTtlDays
		)
	}
}
