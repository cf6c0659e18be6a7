package benchmark

import app.device.info2.OmicronInitializer

/**
 * Менеджер бенчмаркинга производительности.
 *
 * Управляет измерениями производительности операций.
 */
interface BenchmarkManager {

    /**
     * Получает конфигурацию бенчмарка из инициализатора.
     */
    fun fetchBenchmarkConfig(initializer: OmicronInitializer): Any?

    /**
     * Начинает измерение производительности для указанной операции.
     *
     * @param label метка операции
     * @param category категория операции
     * @param attributes дополнительные атрибуты для измерения
     */
    fun startBenchmark(label: String, category: String, attributes: Map<String, String>)

    /**
     * Завершает измерение производительности для указанной операции.
     *
     * @param label метка операции
     * @param category категория операции
     */
    fun finishBenchmark(label: String, category: String)

    /**
     * Выполняет блок кода с бенчмаркингом.
     *
     * @param block блок кода для выполнения
     * @return результат выполнения блока
     */
    suspend fun <T> runBenchmark(block: suspend () -> T): T

    /**
     * Отменяет бенчмарк.
     *
     * @param label метка операции
     * @param category категория операции
     */
    fun cancelBenchmark(label: String, category: String)
}
