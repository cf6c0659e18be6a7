/*
 * Two-valued state saying whether an app is installed or not.
 */
package ru.vk.store.feature.mine.apps.api.data

public enum class MineAppState { INSTALLED, NOT_INSTALLED }
