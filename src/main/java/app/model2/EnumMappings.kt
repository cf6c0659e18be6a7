/*
 * Declares an empty concrete class with no members or constructor parameters.
 */
package app.model2

class EnumMappings
