package benchmark

import ru.vk.store.lib.benchmark.performance.api.PerformanceBenchmarkPriority

/**
 * Конфигурация бенчмарка производительности.
 *
 * Описывает параметры бенчмарка включая метку,
 * приоритет и атрибуты для измерения.
 */
data class PerformanceConfig(
    val label: String,
    val priority: PerformanceBenchmarkPriority,
    val attributes: Map<String, Any>
) {

    /**
     * Use this when a label needs no extra tuning. It sets CRITICAL priority and an empty
     * attribute map, so callers pass neither.
     */
    companion object PerformanceConfigFactory {

        /**
         * Создает конфигурацию с критическим приоритетом и без атрибутов.
         */
        fun createDefault(label: String): PerformanceConfig {
            return PerformanceConfig(
                label = label,
                priority = PerformanceBenchmarkPriority.CRITICAL,
                attributes = emptyMap()
            )
        }
    }
}
