/*
 * Enumerates three page load states: idle, loading and error.
 */
package ru.vk.store.util.paging.model

enum class PageLoadState {
    IDLE,
    LOADING,
    ERROR
}
