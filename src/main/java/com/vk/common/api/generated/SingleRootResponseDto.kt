/*
 * Wraps an API reply whose payload sits under a single "response" key.
 */
package com.vk.common.api.generated

import com.google.gson.annotations.SerializedName

data class SingleRootResponseDto<T>(
    @SerializedName("response")
    private val response: T
)
