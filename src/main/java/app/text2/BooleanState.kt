/*
 * Wraps one fixed Boolean as the read-only value of an i4_2.
 */
package app.text2

import app.ui.slots.i4_2

class BooleanState(override val value: Boolean) : i4_2<Boolean>
