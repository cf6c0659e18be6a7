package ru.vk.store.util.format.byte_

/**
 * Единицы измерения для информационных количеств
 */
internal enum class SizeUnit {
    /**
     * Declared from smallest to largest, so ordinal order matches unit size.
     */
    B,
    KB,
    MB,
    GB,
}
