/*
 * Named TypeToken subclass that lets Gson resolve List of nullable GraffityData.
 */
package com.vk.stat.scheme

import com.google.gson.reflect.TypeToken

class GraffityDataListParam : TypeToken<List<MobileOfficialAppsCorePhotoEditorStat.GraffityData?>?>()
