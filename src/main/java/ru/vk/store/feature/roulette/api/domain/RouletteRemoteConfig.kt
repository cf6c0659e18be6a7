/*
 * Reads roulette settings through provider. Each suspend getter forwards one fixed key and a
 * literal value to provider and returns the typed result, so callers must be inside a coroutine.
 * Every call also passes true, and getStringList additionally takes a separator. Nothing is cached
 * here, so each call goes to provider again.
 */
package ru.vk.store.feature.roulette.api.domain

import app.installer.api.BaseRemoteConfig
import app.installer.api.InstallerApi

/**
 * Extends BaseRemoteConfig and sends every lookup to the public provider passed in.
 */
class RouletteRemoteConfig(val provider: InstallerApi) : BaseRemoteConfig() {

    suspend fun isRouletteEnabled(): Boolean =
        provider.getBoolean("rouletteEnabled", true, true)

    /**
     * Passes an empty list after the key and "," as the separator argument.
     */
    suspend fun getExcludedCategories(): List<String> =
        provider.getStringList("rouletteExcludeCategories", emptyList(), true, ",")

    suspend fun getAppListLoadingAnimationUrl(): String =
        provider.getString("rouletteAppListLoadingAnimationUrl", "", true)

    suspend fun isIntentRedesignEnabled(): Boolean =
        provider.getBoolean("featureRouletteIntentRedesign", false, true)

    /**
     * Unlike the other string getters, passes a ready Russian button label after the key.
     */
    suspend fun getRouletteButtonName(): String =
        provider.getString("rouletteButtonName", "Во что поиграть", true)

    /**
     * The literal after the key is a JSON object with three groups, DYNAMIC, LOGIC and PLOT,
     * holding 6, 7 and 6 entries. Each entry pairs a category with a selectedColor, and colours
     * repeat across categories.
     */
    suspend fun getCategoryConfigJson(): String =
        provider.getString(
            "featureRouletteCategoryConfig",
            "{\n  \"DYNAMIC\": [\n    {\"category\": \"action\", \"selectedColor\": \"VIOLET\"},\n    {\"category\": \"shooter\", \"selectedColor\": \"BLUE\"},\n    {\"category\": \"sports\", \"selectedColor\": \"MINT\"},\n    {\"category\": \"arcade\", \"selectedColor\": \"RASPBERRY\"},\n    {\"category\": \"race\", \"selectedColor\": \"VIOLET\"},\n    {\"category\": \"music\", \"selectedColor\": \"ORANGE\"}\n  ],\n  \"LOGIC\": [\n    {\"category\": \"strategy\", \"selectedColor\": \"MINT\"},\n    {\"category\": \"puzzle\", \"selectedColor\": \"VIOLET\"},\n    {\"category\": \"simulator\", \"selectedColor\": \"BLUE\"},\n    {\"category\": \"word\", \"selectedColor\": \"ORANGE\"},\n    {\"category\": \"boardAndCard\", \"selectedColor\": \"RASPBERRY\"},\n    {\"category\": \"quiz\", \"selectedColor\": \"MINT\"},\n    {\"category\": \"casino\", \"selectedColor\": \"VIOLET\"}\n  ],\n  \"PLOT\": [\n    {\"category\": \"rolePlaying\", \"selectedColor\": \"BLUE\"},\n    {\"category\": \"adventure\", \"selectedColor\": \"RASPBERRY\"},\n    {\"category\": \"casual\", \"selectedColor\": \"VIOLET\"},\n    {\"category\": \"children\", \"selectedColor\": \"ORANGE\"},\n    {\"category\": \"family\", \"selectedColor\": \"MINT\"},\n    {\"category\": \"indie\", \"selectedColor\": \"BLUE\"}\n  ]\n}",
            true
        )

    /**
     * Unlike getCategoryConfigJson, passes no JSON literal after the key.
     */
    suspend fun getIntentConfigJson(): String =
        provider.getString("featureRouletteIntentConfig", "", true)

    suspend fun isDislikeEnabled(): Boolean =
        provider.getBoolean("featureRouletteDislike", false, true)

    suspend fun getRedesignVariant(): String =
        provider.getString("featureRouletteRedesignVariant", "", true)
}
