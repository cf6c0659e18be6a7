package com.vk.stat.scheme

import com.google.gson.reflect.TypeToken as a_2

/**
 * Both the list and each graffiti data entry in it may be null.
 */
class GraffityDataListParam : a_2<List<MobileOfficialAppsCorePhotoEditorStat.GraffityData?>?>()
