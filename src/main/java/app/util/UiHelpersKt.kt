/*
 * Small UI and error helpers: a composable that provides a ripple configuration to its content, a
 * builder for a one-validator list, and a filter that rethrows fatal JVM errors.
 */
@file:JvmName("UiHelpersKt")

package app.util

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.RippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import com.vk.stat.scheme.MaxLengthValidator

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun colorSwatch(
    color: Color,
    content: @Composable () -> Unit,
) {
    // The color's own alpha is used for all four ripple alpha states, so a half-transparent color
    // gives ripples at alpha 0.5 in every state.
    CompositionLocalProvider(
        LocalRippleConfiguration provides RippleConfiguration(
            color = color,
            rippleAlpha = RippleAlpha(color.alpha, color.alpha, color.alpha, color.alpha)
        ),
        content
    )
}

fun statList(value: Int): List<Any> {
    return listOf(
        MaxLengthValidator(value)
    )
}

/**
 * Only virtual machine errors, thread death and linkage errors are rethrown; any other throwable
 * returns normally for the caller to handle.
 */
fun rethrowFatal(throwable: Throwable) {
    if (throwable is VirtualMachineError) throw throwable
    if (throwable is ThreadDeath) throw throwable
    if (throwable is LinkageError) throw throwable
}
