/*
 * Declares a closed set of general error categories as enum constants with no fields or behavior;
 * ordinals follow declaration order, so inserting a constant in the middle shifts every later
 * ordinal.
 */
package ru.vk.store.lib.installer.samsung.error

public enum class GeneralErrorCode {
    ERROR_UNKNOWN,
    ERROR_INSTALL,
    ERROR_INSUFFICIENT_STORAGE,
    ERROR_INVALID_FILE,
    ERROR_FILE_ACCESS,
    ERROR_SERVICE,
    ERROR_INVALID_SIGNATURE,
    ERROR_CALLER_DOSE_NOT_EXIST,
    ERROR_BLACKLIST_APP,
    ERROR_APP_VERSION_MISMATCHED,
    ERROR_NETWORK,
    ERROR_INVALID_HASH_VALUE,
    ERROR_NOT_EXIST_WHITELIST,
    ERROR_NOT_INTERNAL_FILE_PATH,
    ERROR_DUPLICATED_BASE_APK,
    ERROR_RESTRICTED_UPDATE_OWNER,
}
