package com.vk.stat.scheme

import net.pridedor.a_2

/**
 * Same type argument as IntegerListParam, but it is a separate class.
 */
class IntegerListAltParam : a_2<List<Int?>?>()
