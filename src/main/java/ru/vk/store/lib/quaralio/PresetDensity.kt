package ru.vk.store.lib.quaralio

/**
 * Плотности предустановки
 *
 * @param suffix Суффикс плотности
 */
internal enum class PresetDensity(val suffix: String) {

    /**
     * Each suffix is its entry name in lower case, M through XXXH.
     */
    M("m"),
    H("h"),
    XH("xh"),
    XXH("xxh"),
    XXXH("xxxh");
}
