package com.vk.stat.scheme

import net.pridedor.a_2

/**
 * Both the list and each event time entry in it may be null.
 */
class EventTimeItemListParam : a_2<List<MobileOfficialAppsCoreEncodingStat.EventTimeItem?>?>()
