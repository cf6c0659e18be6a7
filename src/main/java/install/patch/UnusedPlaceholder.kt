/*
 * Declares an empty class with no properties, constructor parameters or methods.
 */
package install.patch

class UnusedPlaceholder
