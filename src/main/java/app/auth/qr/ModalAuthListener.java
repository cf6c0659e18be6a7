/*
 * Callbacks that a modal auth UI receives when it is cancelled and when its host activity is
 * ready.
 */
package app.auth.qr;

import com.vk.auth.modal.base.ModalAuthHostActivity;

public interface ModalAuthListener {
    void onCancel();

    void onHostReady(ModalAuthHostActivity activity);
}
