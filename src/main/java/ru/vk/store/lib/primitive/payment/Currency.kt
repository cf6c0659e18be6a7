/*
 * Enumerates supported currencies, each carrying the symbol string used to display amounts.
 */
package ru.vk.store.lib.primitive.payment

enum class Currency(val value: String) {
    RUB(value = "₽"),
    ;

    companion object
}
