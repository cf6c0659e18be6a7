package com.google.gson.internal

/**
 * Holds the navigation callback of a screen (its router's dispatcher), read through [a] and cast by
 * its users to the navigator type they need.
 */
class NavigationCallbackHolder(@JvmField val a: Any)
