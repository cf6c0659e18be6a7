/*
 * An empty class whose Int constructor ignores its argument and delegates to the primary
 * constructor.
 */
package app.installdialog

class InstallDialogsDefaults() {
    constructor(value: Int) : this()
}
