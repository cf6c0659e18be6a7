/*
 * Plain enum of the four pages the preorder action dialog can start on.
 */
package ru.vk.store.feature.preorder.api.presentation

enum class PreorderActionDialogPage { SETTINGS, SETTINGS_V2, CANCEL, AUTO_INSTALL }
