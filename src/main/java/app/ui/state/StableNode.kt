/*
 * Subclass of h_2.c_2 that also implements n2_2 and adds only an empty companion object.
 */
package app.ui.state

import c2.h_2
import c3.n2_2

class StableNode() : h_2.c_2(), n2_2 {

    companion object
}
