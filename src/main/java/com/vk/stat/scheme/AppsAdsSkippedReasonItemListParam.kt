package com.vk.stat.scheme

import com.google.gson.reflect.TypeToken as a_2

/**
 * Both the list and each skipped-reason entry in it may be null.
 */
class AppsAdsSkippedReasonItemListParam : a_2<List<SchemeStat.AppsAdsSkippedReasonItem?>?>()
