/*
 * Container content lambda on ContainerScope that draws nothing.
 */
package app.navigation

import androidx.compose.runtime.Composable

val navContainerContent: @Composable (ContainerScope.() -> Unit) = {}
