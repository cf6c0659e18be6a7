package ru.vk.store.feature.video.api.presentation

/**
 * Определяет масштабирование видео.
 * FIT видео будет вписано в плеер с полями.
 * CROP видео будет обрезано, чтобы заполнить область плеера полностью.
 */
enum class VideoScaleType {
    CROP,
    FIT,
}
