package ui.state

/**
 * A closed success-or-failure type whose cases carry no data.
 */
sealed class Outcome {
  class Success : Outcome()
  class Failure : Outcome()
}
