/*
 * Two version kinds; unlike the other enums here, it has no serialization annotation.
 */
package ru.vk.store.feature.storeapp.details.impl.data.dto

enum class VersionTypeDto {
    REGULAR,
    PREORDER,
}
