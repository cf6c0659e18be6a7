/*
 * Named TypeToken subclass that lets Gson resolve List of nullable EventTimeItem.
 */
package com.vk.stat.scheme

import com.google.gson.reflect.TypeToken

class EventTimeItemListParam : TypeToken<List<MobileOfficialAppsCoreEncodingStat.EventTimeItem?>?>()
