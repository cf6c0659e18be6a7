/*
 * Maps each UpdateType to its string code and parses the code back.
 */
package app.rustore.update

import ru.vk.store.feature.rustore.update.api.domain.UpdateType

internal fun UpdateType.toTypeString(): String {
    // The when covers every UpdateType constant, so a new constant will not compile until it gets
    // a string.
    return when (this) {
        UpdateType.PREINSTALL_AUTO -> "with_system_permission"
        UpdateType.IAS_AUTO -> "IAS"
        UpdateType.IN_APP_MANUAL -> "manual"
        UpdateType.FORCE_MANUAL -> "manual_force_update"
        UpdateType.ANDROID_12_AUTO -> "on_allowed_silent_updates"
    }
}

internal fun parseUpdateType(type: String): UpdateType {
    // Any unrecognised string, "manual" included, becomes IN_APP_MANUAL, so only that value's
    // round trip relies on the fallback.
    return when (type) {
        "manual_force_update" -> UpdateType.FORCE_MANUAL
        "with_system_permission" -> UpdateType.PREINSTALL_AUTO
        "IAS" -> UpdateType.IAS_AUTO
        "on_allowed_silent_updates" -> UpdateType.ANDROID_12_AUTO
        else -> UpdateType.IN_APP_MANUAL
    }
}
