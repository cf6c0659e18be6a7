/*
 * Passes bitLength straight to HashFunction and adds the self type D.
 */
package hash

import hashing.HashFunction

internal abstract class HashFunctionBase<D : HashFunctionBase<D>>(bitLength: Int) : HashFunction(bitLength)
