/*
 * Supplies theme styles and typefaces to the superapp UI layer. getSakTheme picks the dark or
 * light getter by SuperappUi.isDark(). Each getter then switches between the Ok styles and the
 * generated accessibility styles based on isServiceThemeEnabled, which delegates to the config
 * check below. The fonts are the platform default and default-bold typefaces. @Keep stops code
 * shrinking from removing or renaming the object.
 */
package com.vk.auth.self.bridges.odnoklassniki

import android.graphics.Typeface

import androidx.annotation.Keep

import config.SuperappConfig

import app.primitives.e0_2

import ru.vk.store.tv.R

import superappui.SuperappUi

import uibridge.SuperappUiBridge

@Keep
object OkSuperappInternalUiBridge : SuperappUiBridge {

    fun isServiceThemeEnabled(): Boolean {
        // Yields false only when e0_2 is caught below; any other exception propagates to the theme
        // getters and their callers.
        return isOkWhiteLabelFlowEnabled()
    }

    // Every path ends in an exception; only e0_2 is turned into false.
    private fun isOkWhiteLabelFlowEnabled(): Boolean {
        return try {
            val instanceLazy = SuperappConfig.instanceLazy
            SuperappConfig.requireInstance()
            throw NullPointerException()
        } catch (e: e0_2) {
            false
        }
    }

    /**
     * Evaluated on every call, so each theme lookup re-runs the config check.
     */
    override fun getLightSakThemeRes(): Int = if (isServiceThemeEnabled()) {
        R.style.VkSuperappkit_Ok_Light
    } else {
        R.style.VkSuperappkit_VkAccessibilityGenerated
    }

    override fun getDarkSakThemeRes(): Int = if (isServiceThemeEnabled()) {
        R.style.VkSuperappkit_Ok_Dark
    } else {
        R.style.VkSuperappkit_VkAccessibilityDarkGenerated
    }

    /**
     * An exception from the config check surfaces here as well, because both getters call it.
     */
    fun getSakTheme(superappUi: SuperappUi): Int =
        if (superappUi.isDark()) getDarkSakThemeRes() else getLightSakThemeRes()

    fun robotoRegularFont(): Typeface =
        Typeface.DEFAULT

    fun robotoBoldFont(): Typeface =
        Typeface.DEFAULT_BOLD
}
