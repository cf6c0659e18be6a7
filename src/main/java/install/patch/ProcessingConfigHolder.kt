/*
 * An empty class with no members, constructor parameters or behavior.
 */
package install.patch

class ProcessingConfigHolder
