/*
 * Declares an empty class with no state or behaviour of its own.
 */
package ru.vk.store.lib.network.settings.data

class NetworkSettingsMarker
