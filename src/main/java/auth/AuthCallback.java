/*
 * Lifecycle and error callbacks for an auth flow; errors carry a phone validation reason.
 */
package auth;

import validation.PhoneValidationReason;

public interface AuthCallback {
    void onStart();
    void onStop();
    void onPause();
    void onResume();
    void onDestroy();

    void onError(PhoneValidationReason error);
}
