package quaralio

import benchmark.BenchmarkManager
import dispatchers.CoroutineDispatchers
import ru.vk.store.lib.quaralio.AdImageFormatResolver

/**
 * Компоненты Quaralio для работы с изображениями.
 */
class QuaralioComponents(
    /**
     * Форматировщик URL для преобразования изображений.
     */
    val urlFormatter: QuaralioUrlBuilder,
    /**
     * Провайдер конфигурации Quaralio.
     */
    val quaralioConfigProvider: AdImageFormatResolver,
    /**
     * Менеджер бенчмарков производительности.
     */
    val benchmarkManager: BenchmarkManager,
    /**
     * Диспетчеры корутин.
     */
    val analytics: CoroutineDispatchers,
)
