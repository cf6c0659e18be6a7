package com.google.gson.internal

/**
 * Holds one component, read through [a] and cast by its users to the type they need.
 */
class UntypedComponentHolder(@JvmField val a: Any)
