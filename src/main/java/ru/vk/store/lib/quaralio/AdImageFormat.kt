package ru.vk.store.lib.quaralio

/**
 * Форматы изображения для рекламных постеров приложения.
 */
public enum class AdImageFormat(public val value: String) {

    /** Используется формат [WEBP] */
    WEBP("webp"),

    /** Используется формат [JPG] */
    JPG("jpg"),
    ;

    /**
     * Empty companion lets extension functions be called on AdImageFormat itself.
     */
    public companion object
}
