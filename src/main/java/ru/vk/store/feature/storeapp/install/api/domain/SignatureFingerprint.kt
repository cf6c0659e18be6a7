/*
 * Wraps a signature fingerprint string as an inline, serializable value without checking its
 * content.
 */
package ru.vk.store.feature.storeapp.install.api.domain

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@JvmInline
@Serializable
public value class SignatureFingerprint(public val value: String)
