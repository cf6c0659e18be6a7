package app.install.priority

import app.install.error.ApkSource

/** The stored number of an install priority. */
fun ApkSource.toInt(): Int = value
