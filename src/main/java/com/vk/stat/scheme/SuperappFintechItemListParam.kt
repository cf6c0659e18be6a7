package com.vk.stat.scheme

import net.pridedor.a_2

/**
 * The list may be null, and each fintech item in it may be null.
 */
class SuperappFintechItemListParam : a_2<List<SchemeStat.SuperappFintechItem?>?>()
