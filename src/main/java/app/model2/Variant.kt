/*
 * Defines a sealed interface whose only implementations are four member-less classes.
 */
package app.model2

sealed interface Variant {

    class FirstVariant : Variant

    class SecondVariant : Variant

    class ThirdVariant : Variant

    class FourthVariant : Variant
}
