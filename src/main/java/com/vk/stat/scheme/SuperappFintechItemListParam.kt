/*
 * Named TypeToken subclass that lets Gson resolve List of nullable SuperappFintechItem.
 */
package com.vk.stat.scheme

import com.google.gson.reflect.TypeToken

class SuperappFintechItemListParam : TypeToken<List<SchemeStat.SuperappFintechItem?>?>()
