package ru.vk.store.feature.user.profile.api.presentation

import kotlinx.serialization.Serializable
import navigation.Destination

/**
 * Destination для экрана профиля пользователя (UserProfile).
 */
@Serializable
object UserProfileV2Destination : Destination
