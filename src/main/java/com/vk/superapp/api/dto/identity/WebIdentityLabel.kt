package com.vk.superapp.api.dto.identity

/** A label of an identity card entry, such as "home" or "work". */
data class WebIdentityLabel(val id: Int, val name: String)
