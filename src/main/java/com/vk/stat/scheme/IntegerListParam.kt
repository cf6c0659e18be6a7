/*
 * Named TypeToken subclass that lets Gson resolve a nullable list of nullable Int.
 */
package com.vk.stat.scheme

import com.google.gson.reflect.TypeToken

class IntegerListParam : TypeToken<List<Int?>?>()
