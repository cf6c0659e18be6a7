package app.vendor.recommendation

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation для suspended-функции [VendorRecommendationsRepository.load].
 *
 * Хранит текущие значения переменных, требуемых для продолжения
 * выполнения после suspend-точки.
 *
 * @see VendorRecommendationsRepository.load
 */
internal class VendorRecommendationsLoadContinuation(
  val repository: VendorRecommendationsRepository,
  completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var session: Session? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit of label and keeps its lower bits, then re-enters load with this
        // object; session holds state kept across the suspension.
        label = label or Int.MIN_VALUE
        return repository.load(null, this)
    }
}
