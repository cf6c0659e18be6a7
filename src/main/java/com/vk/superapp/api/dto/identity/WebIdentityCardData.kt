package com.vk.superapp.api.dto.identity

/** An identity card: the labels offered for each entry type, keyed by type. */
class WebIdentityCardData(@JvmField val l: HashMap<String, ArrayList<WebIdentityLabel>>)
