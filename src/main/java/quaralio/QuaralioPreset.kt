package quaralio

/**
 * Предустановки для Quaralio.
 */
sealed interface QuaralioPreset {

    /**
     * Стандартная предустановка.
     *
     * @param name Название предустановки.
     */
    data class Standard(
        override val name: String = "app_icon_preset_xxl",
    ) : QuaralioPreset

    /**
     * Название предустановки.
     */
    val name: String
}
