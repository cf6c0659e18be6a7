package com.vk.stat.scheme

import com.google.gson.reflect.TypeToken as a_2

/**
 * Both the list and each string entry in it may be null.
 */
class StringListParam : a_2<List<String?>?>()
