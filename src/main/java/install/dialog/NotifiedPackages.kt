/*
 * Three sets of strings sorted by error, success or interrupt; each set keeps a value only once.
 */
package install.dialog

data class NotifiedPackages(
    val errors: Set<String>,
    val successes: Set<String>,
    val interrupts: Set<String>,
)
