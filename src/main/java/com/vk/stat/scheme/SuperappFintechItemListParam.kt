package com.vk.stat.scheme

import com.google.gson.reflect.TypeToken as a_2

/**
 * The list may be null, and each fintech item in it may be null.
 */
class SuperappFintechItemListParam : a_2<List<SchemeStat.SuperappFintechItem?>?>()
