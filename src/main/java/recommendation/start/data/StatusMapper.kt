/*
 * Declares an empty class with no members or behavior of its own.
 */
package recommendation.start.data

class StatusMapper
