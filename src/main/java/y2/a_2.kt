/*
 * Declares a_2 as an interface extending j_2 with no members of its own.
 */
package y2

import c3.j_2

interface a_2 : j_2 {
}
