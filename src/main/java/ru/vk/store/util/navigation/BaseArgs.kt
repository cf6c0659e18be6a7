package ru.vk.store.util.navigation

import android.os.Parcelable

import kotlinx.serialization.Serializable

/**
 * Базовый класс аргументов для навигации.
 */
@Serializable
abstract class BaseArgs : Parcelable
