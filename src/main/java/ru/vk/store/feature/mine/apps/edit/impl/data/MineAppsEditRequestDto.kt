/*
 * Holds a list of app ids, serializable with kotlinx.serialization and passable between Android
 * components as a Parcelable.
 */
package ru.vk.store.feature.mine.apps.edit.impl.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class MineAppsEditRequestDto(val appIds: List<Long>) : Parcelable
