/*
 * Named TypeToken subclass that lets Gson resolve List of nullable TypeSuperappWidgetItem.
 */
package com.vk.stat.scheme

import com.google.gson.reflect.TypeToken

class TypeSuperappWidgetItemListParam : TypeToken<List<SchemeStat.TypeSuperappWidgetItem?>?>()
