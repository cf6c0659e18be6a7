/*
 * Routes one Function1 call by kind. For kind 0, each TextChangeEvent from the phone field k
 * (reported as legacyPhoneView) may trigger two rewrites. When the event replaced the whole text,
 * a prefix is removed. When the number without code grows past the limit, the inserted slice is
 * cut back. The flag w is raised during the cut so that the handler's own edits are ignored. After
 * every event that is handled, view.b() runs.
 */
package app.auth.phone;

import android.text.Editable;
import android.widget.EditText;

import com.vk.auth.enterphone.choosecountry.Country;
import com.vk.auth.ui.VkAuthPhoneView;

import f1.c1_2;
import f1.d1_2;

import k3.k0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import phonetext.PhoneTextUtils;

import rx.binding.TextChangeEvent;

import u0.b1_2;

/**
 * Shared Function1 handler. Kind 0 handles text changes of VkAuthPhoneView's legacy phone field:
 * when the whole text is entered at once it strips a leading country code (or a leading "8" for RU
 * and KZ), and it trims inserted text that would make the number without code longer than 17
 * characters. Any other kind sets a cursor value built from an f1.s_2 on a k0_2 receiver.
 */
public final class PhoneTextChangeHandler implements Function1 {

    /**
     * Chooses the branch and fixes what type target must have: VkAuthPhoneView for 0, f1.s_2
     * otherwise; a mismatched pair fails with ClassCastException at the cast.
     */
    public final int kind;
    public final Object target;

    @Override
    public final Object invoke(Object p0) {
        Object result = null;
        switch (kind) {
            case 0: {
                VkAuthPhoneView view = (VkAuthPhoneView) target;
                TextChangeEvent event = (TextChangeEvent) p0;
                int insertPos = event.getStart();
                int length = event.getCount();
                // While w is true this handler is already changing the text, so events raised by
                // that change are skipped entirely, including the final b() call.
                if (!view.w) {
                    // All three conditions mean the inserted run starts at 0, holds at least 3
                    // characters and makes up the whole field, for example pasting "89121234567"
                    // into an empty field (start 0, count 11, text length 11).
                    if (insertPos == 0 && length >= 3) {
                        EditText phoneField = view.k;
                        if (phoneField == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("legacyPhoneView");
                            throw null;
                        } else if (length == phoneField.getText().length()) {
                            phoneField = view.k;
                            if (phoneField == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("legacyPhoneView");
                                throw null;
                            } else {
                                String phone = PhoneTextUtils.normalize(phoneField.getText());
                                Country country = view.s;
                                String iso = country.c;
                                // RU/KZ only unlocks the "8" branch below; the country's own
                                // prefix in b_5 is tried first for every country.
                                boolean ruOrKz = iso.equals("RU") || iso.equals("KZ");
                                Intrinsics.checkNotNull(phone);
                                String expectedPrefix = country.b_5;
                                // The branches are exclusive: country prefix, then "8" for RU/KZ,
                                // then the A check. If none matches, the text is left as typed and
                                // only the cursor moves.
                                if (px.q_2.t(phone, expectedPrefix, false)) {
                                    String newPhone = px.q_2.r(phone, expectedPrefix, "");
                                    phoneField = view.k;
                                    if (phoneField == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("legacyPhoneView");
                                        throw null;
                                    }
                                    phoneField.setText(newPhone);
                                } else if (ruOrKz && px.q_2.t(phone, "8", false)) {
                                    String newPhone = px.q_2.r(phone, "8", "");
                                    phoneField = view.k;
                                    if (phoneField == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("legacyPhoneView");
                                        throw null;
                                    }
                                    phoneField.setText(newPhone);
                                } else if (VkAuthPhoneView.A.c(phone)) {
                                    // Here the country is switched with h(Country.j) before the
                                    // first match of B's pattern is removed from the normalized
                                    // number.
                                    view.h(Country.j);
                                    phoneField = view.k;
                                    if (phoneField == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("legacyPhoneView");
                                        throw null;
                                    } else {
                                        String newPhone = VkAuthPhoneView.B.a.matcher(phone).replaceFirst("");
                                        Intrinsics.checkNotNullExpressionValue(newPhone, "replaceFirst(...)");
                                        phoneField.setText(newPhone);
                                    }
                                }
                                // The field is read again because the branches above may have
                                // rewritten it; the cursor then goes to the end of whatever text
                                // is now present.
                                phoneField = view.k;
                                if (phoneField == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("legacyPhoneView");
                                    throw null;
                                }
                                phoneField.setSelection(phoneField.getText().length());
                            }
                        }
                    }
                    // This check runs for every handled event, not only whole-field pastes, and
                    // sees the text after any prefix removal above.
                    String phoneWithoutCode = view.getPhoneWithoutCode();
                    // Trim the inserted text so the number without code stays within 17 characters.
                    if (phoneWithoutCode.length() > 17 && length > 0) {
                        EditText legacyPhoneView = view.k;
                        if (legacyPhoneView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("legacyPhoneView");
                            throw null;
                        }
                        CharSequence currentText = legacyPhoneView.getText();
                        Intrinsics.checkNotNullExpressionValue(currentText, "getText(...)");
                        // The slice from start to start+count is the text this event inserted; it
                        // is assumed to still be in place.
                        int end = insertPos + length;
                        CharSequence part = currentText.subSequence(insertPos, end);
                        String digits = PhoneTextUtils.normalize(part.toString());
                        // Since phoneWithoutCode is longer than 17, maxDigits is always below
                        // digits.length(), so the substring below cannot overrun. Example: length
                        // 20 with 5 inserted digits gives 17 - 15 = 2 digits kept; with 19 before
                        // insertion, max clamps to 0.
                        int maxDigits = Math.max(0, 17 - (phoneWithoutCode.length() - digits.length()));
                        // Raising w before delete/insert makes the events those edits cause return
                        // early; the finally block lowers it even if an edit throws.
                        view.w = true;
                        try {
                            legacyPhoneView = view.k;
                            if (legacyPhoneView == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("legacyPhoneView");
                                throw null;
                            }
                            legacyPhoneView.getText().delete(insertPos, end);
                            legacyPhoneView = view.k;
                            if (legacyPhoneView == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("legacyPhoneView");
                                throw null;
                            }
                            Editable controlledText = legacyPhoneView.getText();
                            String truncated = digits.substring(0, maxDigits);
                            Intrinsics.checkNotNullExpressionValue(truncated, "substring(...)");
                            // Only digits are inserted back, so any non-digit characters in the
                            // pasted slice are dropped along with the excess.
                            controlledText.insert(insertPos, truncated);
                        } finally {
                            view.w = false;
                        }
                    }
                    view.b();
                }
                result = Unit.INSTANCE;
                break;
            }
            default: {
                // Default kind: the receiver's a is called with d1_2.c and a c1_2 built from
                // Cursor, the selection's a(), Middle and true.
                f1.s_2 selection = (f1.s_2) target;
                ((k0_2) p0).a(d1_2.c, new c1_2(b1_2.Cursor, selection.a(), f1.b1_2.Middle, true));
                result = Unit.INSTANCE;
                break;
            }
        }
        return result;
    }

    public PhoneTextChangeHandler(int how, Object target) {
        this.kind = how;
        this.target = target;
    }
}
