package com.vk.stat.scheme

import com.google.gson.reflect.TypeToken as a_2

/**
 * Both the list and each event time entry in it may be null.
 */
class EventTimeItemListParam : a_2<List<MobileOfficialAppsCoreEncodingStat.EventTimeItem?>?>()
