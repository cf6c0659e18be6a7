/*
 * Wraps a URL string in a serializable inline class, keeping it distinct from plain strings.
 */
package ru.vk.store.lib.primitive.common

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@JvmInline
@Serializable
value class Url(val value: String)
