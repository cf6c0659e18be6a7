/*
 * Subclass of o_2 that adds no members of its own.
 */
package proto;

import androidx.datastore.preferences.protobuf.o_2;

public final class ProtoHolder extends o_2 {
}
