package ru.vk.store.feature.video.api.presentation

/** Обозначает кто запросил смену состояния. */
enum class VideoStateChangeSource {
    USER,
    PLAYER,
}
