/*
 * Named TypeToken subclass that lets Gson resolve List of nullable EncoderTypeItem.
 */
package com.vk.stat.scheme

import com.google.gson.reflect.TypeToken

class EncoderTypeItemListParam : TypeToken<List<MobileOfficialAppsCoreEncodingStat.EncoderTypeItem?>?>()
