package ui.state

/**
 * A closed two-case type whose cases carry no value.
 */
sealed class Option {
  class Some : Option()
  class None : Option()
}
