package ru.vk.store.feature.advertisement.api.domain

import kotlinx.serialization.Serializable
import ru.vk.store.lib.primitive.common.Url

/**
 * Ад Чойс — информационный текст или кнопка рекламы.
 */
@Serializable
sealed class AdChoice {
    abstract val name: String
    abstract val shouldCloseAd: Boolean
    abstract val choiceType: String
    /**
     * Null by default in both subclasses, so callers must handle a missing link.
     */
    abstract val clickLink: Url?

    /**
     * Дефолтная информационная реклама
     * @param name название Ад Чойс
     */
    @Serializable
    data class Default(
        override val name: String,
        override val shouldCloseAd: Boolean,
        override val choiceType: String,
        override val clickLink: Url? = null,
        val webUrl: Url? = null,
    ) : AdChoice() {
        // The empty companion lets extension members be declared on Default itself.
        companion object;
    }

    /**
     * AdChoices с возможностью скопировать текст
     * @param copyText текст, который нужно скопировать
     */
    @Serializable
    data class Copy(
        override val name: String,
        override val shouldCloseAd: Boolean,
        override val choiceType: String,
        override val clickLink: Url? = null,
        val copyText: String,
    ) : AdChoice() {
        /**
         * The empty companion lets extension members be declared on Copy itself.
         */
        companion object;
    }

}
