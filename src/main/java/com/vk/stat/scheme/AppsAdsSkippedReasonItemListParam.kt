/*
 * Named TypeToken subclass that lets Gson resolve List of nullable AppsAdsSkippedReasonItem.
 */
package com.vk.stat.scheme

import com.google.gson.reflect.TypeToken

class AppsAdsSkippedReasonItemListParam : TypeToken<List<SchemeStat.AppsAdsSkippedReasonItem?>?>()
