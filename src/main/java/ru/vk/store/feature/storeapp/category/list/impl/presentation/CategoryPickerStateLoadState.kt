package ru.vk.store.feature.storeapp.category.list.impl.presentation

/**
 * Состояние загрузки дерева категорий.
 *
 * @property LOADING Идёт загрузка данных.
 * @property CONTENT Данные успешно загружены.
 * @property ERROR Произошла ошибка загрузки.
 */
enum class CategoryPickerStateLoadState {
    /**
     * A value holds exactly one state, so loading, content and error never overlap.
     */
    LOADING,
    CONTENT,
    ERROR,
}
