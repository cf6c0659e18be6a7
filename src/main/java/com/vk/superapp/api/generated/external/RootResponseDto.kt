/*
 * Wraps any API payload of type T read from the response key.
 */
package com.vk.superapp.api.generated.external

import com.google.gson.annotations.SerializedName

data class RootResponseDto<T>(@SerializedName("response") val response: T)
