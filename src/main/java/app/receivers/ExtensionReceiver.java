/*
 * Receiver value for an extension callable: the base class keeps the receiver type and original
 * receiver, this class keeps the declaring callable, and toString prints the type followed by Ext
 * and the declaration.
 */
package app.receivers;

import descriptors.CallableDescriptor;

import impl.CallableDescriptorImpl;

import receiverbase.ReceiverValueBase;

import types.KotlinType;

public final class ExtensionReceiver extends ReceiverValueBase {
    public final CallableDescriptorImpl declaration;

    public ExtensionReceiver(CallableDescriptor callableDescriptor, KotlinType receiverType, ReceiverValue original) {
        // A null receiverType fails before the base constructor runs, with a message naming this
        // constructor's receiverType parameter.
        if (receiverType == null) {
            String message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", "receiverType",
                    "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/ExtensionReceiver", "<init>");
            throw new IllegalArgumentException(message);
        }
        super(receiverType, original);
        // The cast requires a CallableDescriptorImpl; any other CallableDescriptor throws
        // ClassCastException.
        this.declaration = (CallableDescriptorImpl) callableDescriptor;
    }

    @Override
    public final String toString() {
        return getType() + ": Ext {" + this.declaration + "}";
    }
}
