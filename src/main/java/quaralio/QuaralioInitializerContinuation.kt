/*
 * Invoking it suspends while the config resolver held in QuaralioComponents runs resolve.
 */
package quaralio

class QuaralioInitializerContinuation(
    private val components: QuaralioComponents,
) {

    /**
     * Выполняет инициализацию Quaralio.
     */
    suspend operator fun invoke() {
        components.quaralioConfigProvider.resolve()
    }
}
