package app.install5

/**
 * Интерфейс для обработки запросов на установку.
 */
interface InstallRequestHandler {
    /** Запросить установку приложения из [request] */
    suspend fun install(request: InstallRequest): InstallState

    /** Запросить установку для каждого запроса из [requests] */
    suspend fun installAll(requests: List<InstallRequest>): InstallState
}
