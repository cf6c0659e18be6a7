/*
 * Classifies update failures into three kinds; @Keep stops code shrinking from removing or
 * renaming the enum.
 */
package ru.vk.store.feature.installedapp.update.impl.domain

import androidx.annotation.Keep

@Keep
enum class UpdateErrorType {
    UNKNOWN,
    SIGNATURE_MISMATCH,
    INCOMPATIBLE
}
