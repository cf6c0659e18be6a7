package com.vk.stat.scheme

import com.google.gson.reflect.TypeToken as a_2

/**
 * Both the list and each widget item in it may be null.
 */
class TypeSuperappWidgetItemListParam : a_2<List<SchemeStat.TypeSuperappWidgetItem?>?>()
