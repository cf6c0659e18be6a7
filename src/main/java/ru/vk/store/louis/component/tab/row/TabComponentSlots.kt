/*
 * Three slot keys: tabs, divider and indicator.
 */
package ru.vk.store.louis.component.tab.row

internal enum class TabComponentSlots {
    Tabs, Divider, Indicator
}
