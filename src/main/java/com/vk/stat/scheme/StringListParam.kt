/*
 * Named TypeToken subclass that lets Gson resolve a nullable list of nullable String.
 */
package com.vk.stat.scheme

import com.google.gson.reflect.TypeToken

class StringListParam : TypeToken<List<String?>?>()
