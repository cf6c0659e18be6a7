package model

/** Row id of a preview channel in the TV provider. */
data class ChannelId(val id: Long)
