package com.vk.stat.scheme

import com.google.gson.reflect.TypeToken as a_2

/**
 * Both the list and each encoder type entry in it may be null.
 */
class EncoderTypeItemListParam : a_2<List<MobileOfficialAppsCoreEncodingStat.EncoderTypeItem?>?>()
