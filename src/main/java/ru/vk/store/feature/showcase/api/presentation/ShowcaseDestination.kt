/*
 * Argument-free navigation destination, a serializable singleton implementing Destination.
 */
package ru.vk.store.feature.showcase.api.presentation

import kotlinx.serialization.Serializable
import navigation.Destination

@Serializable
public data object ShowcaseDestination : Destination
