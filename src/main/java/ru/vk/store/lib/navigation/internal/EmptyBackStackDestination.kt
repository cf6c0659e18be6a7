/*
 * Declares a serializable, module-internal singleton navigation key with no properties.
 */
package ru.vk.store.lib.navigation.internal

import kotlinx.serialization.Serializable
import androidx.navigation3.runtime.NavKey

@Serializable
internal data object EmptyBackStackDestination : NavKey
