package ru.vk.store.feature.storeapp.selection.api.domain

/**
 * Условие выборки данных из подборки по наличию тега
 */
enum class SelectionCondition {

    /**
     * Хотя бы один
     */
    ANY,

    /**
     * Для каждого
     */
    EACH,

    /**
     * Ни одного
     */
    NOT_ANY,

    /**
     * Не для каждого
     */
    NOT_EACH,
}
