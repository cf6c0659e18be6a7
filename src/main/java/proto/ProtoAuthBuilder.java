/*
 * Subclass of o_2 whose constructor takes a DialogBase but does not store it.
 */
package proto;

import androidx.datastore.preferences.protobuf.o_2;

import app.dialog.DialogBase;

public final class ProtoAuthBuilder extends o_2 {

    public ProtoAuthBuilder(DialogBase dialog) {
        super();
    }
}
