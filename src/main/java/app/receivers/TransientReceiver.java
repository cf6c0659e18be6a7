/*
 * Receiver value with no declaration attached; it passes its type and original receiver to the
 * base class and prints as {Transient} followed by the type.
 */
package app.receivers;

import receiverbase.ReceiverValueBase;

import types.KotlinType;

public final class TransientReceiver extends ReceiverValueBase {
    public TransientReceiver(KotlinType type, ReceiverValue original) {
        super(type, original);
    }

    @Override
    public final String toString() {
        return "{Transient} : " + getType();
    }
}
