package mapping

import kotlinx.coroutines.flow.Flow

/**
 * Интерфейс маппера секций.
 */
interface SectionMapper {

    /**
     * Преобразует список секций.
     */
    fun map(sections: List<Any?>): Flow<Any?>
}
