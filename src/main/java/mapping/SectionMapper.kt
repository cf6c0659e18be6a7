package mapping

import kotlinx.coroutines.flow.Flow as f_2

/**
 * Интерфейс маппера секций.
 */
interface SectionMapper {

    /**
     * Преобразует список секций.
     */
    fun map(sections: List<Any?>): f_2<Any?>
}
