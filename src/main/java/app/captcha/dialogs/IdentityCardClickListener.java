/*
 * Handles a dialog click in one of two ways, chosen by kind. Kind 0 releases ConditionGate and
 * finishes the captcha activity with result 0. Any other kind resolves the selected identity card
 * from the presenter. If no card is found it does nothing; otherwise it closes the router's host
 * and then dispatches on the card type.
 */
package app.captcha.dialogs;

import android.content.DialogInterface;

import com.vk.api.sdk.ui.VKCaptchaActivity;
import com.vk.superapp.api.dto.identity.WebIdentityCard;
import com.vk.superapp.api.dto.identity.WebIdentityCardData;

import app.identity.IdentityPresenter;
import app.identity.IdentityRouter;
import app.ui.util.ConditionGate;
import g0.q1_2;
import xu.Intrinsics;

public final class IdentityCardClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object source;

    public IdentityCardClickListener(int i, Object source) {
        this.kind = i;
        this.source = source;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                VKCaptchaActivity activity = (VKCaptchaActivity)this.source;
                int ignored = VKCaptchaActivity.i;
                ConditionGate.release();
                // 0 is the value of Activity.RESULT_CANCELED, so the caller sees a cancellation.
                activity.setResult(0);
                activity.finish();
                return;

            default:
                IdentityPresenter presenter = (IdentityPresenter)this.source;
                IdentityRouter router = presenter.router;
                WebIdentityCardData data = presenter.cardData;
                WebIdentityCard card = null;
                if (data != null) {
                    String type = presenter.type;
                    // The type must be set before a click whenever card data exists; without card
                    // data it is never checked.
                    if (type == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("type");
                        throw null;
                    }
                    // The card is looked up from the presenter's current selectedId and type at
                    // click time, not when the dialog was built.
                    card = data.b(presenter.selectedId, type);
                }
                if (card == null) {
                    // A missing card leads to no navigation; this call only checks that router is
                    // not null.
                    router.getClass();
                } else {
                    // The host is closed before the type dispatch, so it is already closed even
                    // when a matching branch then throws.
                    router.host.close();
                    String cardType = card.f();
                    // The type is matched by hashCode first, and each hash is confirmed with
                    // equals on its literal, so a colliding string falls through.
                    int hash = cardType.hashCode();
                    if (hash != -1147692044) {
                        if (hash != 96619420) {
                            if (hash == 106642798 && cardType.equals("phone")) {
                                // For "phone", "email" and "address", the branch calls q1_2.j()
                                // and then throw null, so the method does not return normally; any
                                // other type reaches the return.
                                q1_2.j();
                                throw null;
                            }
                        } else if (cardType.equals("email")) {
                            q1_2.j();
                            throw null;
                        }
                    } else if (cardType.equals("address")) {
                        q1_2.j();
                        throw null;
                    }
                }
                return;
        }
    }
}
