/*
 * Gson-mapped VoIP error record: both peer ids and the group and incoming flags are required,
 * while network state and exception type are optional and default to null.
 */
package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName

data class TypeVoipErrorItem(
    @SerializedName("from_peer_id")
    val fromPeerId: String,
    @SerializedName("to_peer_id")
    val toPeerId: String,
    @SerializedName("is_group_call")
    val isGroupCall: Boolean,
    @SerializedName("is_incoming_call")
    val isIncomingCall: Boolean,
    @SerializedName("has_network")
    val hasNetwork: Boolean? = null,
    @SerializedName("exception_type")
    val exceptionType: String? = null
)
