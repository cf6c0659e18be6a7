/*
 * Declares the self-update navigation destination and builds its deep link, whose query keys are
 * the same as its declared argument names.
 */
package ru.vk.store.feature.rustore.update.api.presentation

import ru.vk.store.util.navigation.NavigationDestination

sealed class RuStoreUpdateDestination : NavigationDestination() {

    companion object {
        private const val VERSION_CODE_ARG = "versionCode"
        private const val SIZE_ARG = "size"
        private const val IS_IMMEDIATE_UPDATE = "isImmediateUpdate"
    }

    object AppUpdate : RuStoreUpdateDestination() {

        /**
         * The immediate-update flag is fixed to true, so versionCode 7 and size 300 give the query
         * versionCode=7&size=300&isImmediateUpdate=true.
         */
        fun buildDeepLink(versionCode: Long, size: Long): String {
            return "rustore://profile/rustoreupdate?$VERSION_CODE_ARG=$versionCode&$SIZE_ARG=$size&$IS_IMMEDIATE_UPDATE=true"
        }

        override val argumentNames: List<String>
            get() = listOf(VERSION_CODE_ARG, SIZE_ARG, IS_IMMEDIATE_UPDATE)

    }
}
