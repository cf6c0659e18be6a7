package com.vk.stat.scheme

import com.google.gson.reflect.TypeToken as a_2

/**
 * The type argument allows a null list and null entries within it.
 */
class IntegerListParam : a_2<List<Int?>?>()
