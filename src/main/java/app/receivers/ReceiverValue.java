/*
 * Common view of receiver values: each one reports its KotlinType through getType.
 */
package app.receivers;

import types.KotlinType;

public interface ReceiverValue {
    KotlinType getType();
}
