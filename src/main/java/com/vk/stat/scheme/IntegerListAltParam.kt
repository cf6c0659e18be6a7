package com.vk.stat.scheme

import com.google.gson.reflect.TypeToken as a_2

/**
 * Same type argument as IntegerListParam, but it is a separate class.
 */
class IntegerListAltParam : a_2<List<Int?>?>()
