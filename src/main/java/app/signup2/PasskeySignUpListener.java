/*
 * Declares a class that implements PasskeySignUpCallback and adds no members of its own.
 */
package app.signup2;

import com.vk.passkey.api.signup.PasskeySignUpCallback;

public final class PasskeySignUpListener implements PasskeySignUpCallback {
}
