/*
 * Holds one BytesTransformer, exposed as secureSigner, and adds no behavior of its own.
 */
package app.session2

import app.transform.BytesTransformer

class SecureSignerHolder(val secureSigner: BytesTransformer)
