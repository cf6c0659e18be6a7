/*
 * Supplies the composable content for AutoUpdateDestination; it ignores the destination argument
 * and always shows AutoUpdateScreen.
 */
package app.autoupdate.tv

import androidx.compose.runtime.Composable
import ru.vk.store.feature.installedapp.update.tv.api.presentation.AutoUpdateDestination

@JvmField
val contentLambda: @Composable ((AutoUpdateDestination) -> Unit) = { AutoUpdateScreen() }
