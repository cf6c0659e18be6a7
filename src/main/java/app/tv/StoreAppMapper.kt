/*
 * Declares an empty mapper type with no members or behaviour.
 */
package app.tv

class StoreAppMapper
