/*
 * Declares an abstract base type that implements Sized and adds no members.
 */
package app.model2

abstract class AbstractSelector : Sized
