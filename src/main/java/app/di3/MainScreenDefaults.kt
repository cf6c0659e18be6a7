/*
 * Declares an empty class with no members or state.
 */
package app.di3

class MainScreenDefaults
