/*
 * Models an aggregator section as either Hidden or Visible. Visible carries a company name, source
 * and package name, plus a displayed source and informer text that are each Default or a Custom
 * string. Every variant is @Serializable, so kotlinx.serialization can encode the whole sealed
 * hierarchy.
 */
package ru.vk.store.feature.storeapp.details.aggregator.api.presentation

import kotlinx.serialization.Serializable

@Serializable
sealed interface AggregatorDelegateState {

    @Serializable
    data object Hidden : AggregatorDelegateState

    @Serializable
    data class Visible(
        val companyName: String,
        val source: String,
        val displayedSource: DisplayedSource,
        val informerText: InformerText,
        val packageName: String,
    ) : AggregatorDelegateState

    /**
     * Custom carries its own string, while Default holds no value.
     */
    @Serializable
    sealed interface DisplayedSource {

        @Serializable
        data object Default : DisplayedSource

        @Serializable
        data class Custom(val value: String) : DisplayedSource
    }

    @Serializable
    sealed interface InformerText {

        @Serializable
        data object Default : InformerText

        @Serializable
        data class Custom(val value: String) : InformerText
    }
}
