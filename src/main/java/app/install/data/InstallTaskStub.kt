/*
 * Declares an internal class with no constructor parameters or members.
 */
package app.install.data

internal class InstallTaskStub(

)
