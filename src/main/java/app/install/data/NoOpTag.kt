/*
 * Declares an empty class; DownloadStateMapper takes an instance of it in its constructor.
 */
package app.install.data

class NoOpTag
