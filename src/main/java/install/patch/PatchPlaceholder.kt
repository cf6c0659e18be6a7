/*
 * Declares an empty internal class in the patch package.
 */
package install.patch

internal class PatchPlaceholder
