/*
 * Two colored button kinds: primary and secondary.
 */
package ru.vk.store.louis.tv.quarantine.button

public enum class ColoredButtonType {
    PRIMARY, SECONDARY
}
