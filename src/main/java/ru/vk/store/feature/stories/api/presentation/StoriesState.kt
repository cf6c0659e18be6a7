package ru.vk.store.feature.stories.api.presentation

/** Состояние ленты сторисов */
enum class StoriesState {

    /** Сторисы не готовы к отображению */
    Init,

    /** Первоначальная загрузка ленты сторисов */
    Loading,

    /** Сторисы отображаются пользователю, но обновляются в фоне */
    Updating,

    /** Экран сторисов в состоянии ошибки обновления */
    Error,

    /** Сторисы показаны из БД */
    SavedInCache,

    /**
     * Declaration order sets the ordinal values; add new states at the end.
     */
    EmptyContent,
}
