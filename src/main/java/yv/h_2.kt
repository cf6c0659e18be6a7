package yv

/**
 * Extends ov.b_2 with the single Boolean query b.
 */
interface h_2 : ov.b_2 {
  fun b(): Boolean
}
