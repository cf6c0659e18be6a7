/*
 * A one-argument callback with four behaviours picked by a variant code. It can append a
 * recoloured copy of the current text layout to a list, ask the user to confirm deleting
 * identity-card items, turn a millisecond countdown into whole seconds on a refresh state, or
 * react to a click on a phone validation success screen. The first branch returns whether a layout
 * was added. The dialog and countdown branches return the shared unit value.
 */
package app.ui2;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertController;

import app.captcha.dialogs.IdentityCardClickListener;
import app.decor.StyledAlertDialog;
import app.dialog.EmptyClickListener;
import app.model.LayoutInput;
import app.model.TextLayoutResult;
import app.model.TextStyle;
import app.primitives.UnitValue;
import app.state3.RefreshStateHolder;

import com.vk.auth.validation.fullscreen.success.PhoneValidationSuccessFragment;

import graphics.Color2;
import graphics.ColorSource;

import identity.IdentityCardView;

import identitycard.IdentityPresenter;

import java.util.List;

import kotlin.jvm.functions.Function1;

import labels.TypeLabels;

import ru.vk.store.tv.R;

import runtime.NullChecks;

public final class MultiActionFunction implements Function1 {
    public final int variant;
    public final Object target;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        Boolean added;
        int variant = this.variant;
        Object target = this.target;
        switch (variant) {
            case 0:
                CancelPatchingJobContinuation cancelPatchingJobContinuation = (CancelPatchingJobContinuation) target;
                List list = (List) argument;
                // When there is no layout result yet, nothing is added and the call returns false.
                TextLayoutResult textLayoutResult = cancelPatchingJobContinuation.currentState().layoutResult;
                if (textLayoutResult != null) {
                    LayoutInput layoutInput = textLayoutResult.layoutInput;
                    TextStyle textStyle = cancelPatchingJobContinuation.textStyle;
                    ColorSource colorSource = cancelPatchingJobContinuation.colorSource;
                    // A missing colour source gives the unspecified colour, so the copied style
                    // carries no explicit colour.
                    long color = colorSource == null ? Color2.unspecified : colorSource.value();
                    // Only the style is replaced, with the recoloured style. Text, placeholders,
                    // line limits, overflow, density, direction, font resolver and constraints are
                    // carried over, together with the current paragraphs and size.
                    textLayoutResult = new TextLayoutResult(new LayoutInput(layoutInput.text, TextStyle.copy(textStyle, color, 0L, 0L, 0, 0L, 16777214), layoutInput.placeholders, layoutInput.maxLines, layoutInput.softWrap, layoutInput.overflow, layoutInput.density, layoutInput.layoutDirection, layoutInput.fontFamilyResolver, layoutInput.constraints), textLayoutResult.multiParagraph, textLayoutResult.size);
                    list.add(textLayoutResult);
                }
                if (textLayoutResult != null) {
                    added = Boolean.TRUE;
                } else {
                    added = Boolean.FALSE;
                }
                return added;
            case 1:
                IdentityCardView identityCardView = (IdentityCardView) target;
                NullChecks.checkNotNullParameter((View) argument, "it");
                IdentityPresenter identityPresenter = identityCardView.presenter;
                androidx.fragment.app.c_2 fragment = identityPresenter.fragment;
                // The dialog is shown only when the presenter has items, so with zero items the
                // click does nothing.
                if (identityPresenter.itemCount != 0) {
                    StyledAlertDialog.Builder builder = new StyledAlertDialog.Builder(fragment.o0());
                    AlertController.b_2 params = builder.params;
                    params.d = params.a.getText(R.string.vk_confirm);
                    Context context = fragment.q0();
                    Context labelContext = fragment.q0();
                    String type = identityPresenter.type;
                    // The type must be set before the message can be built, and an unset type
                    // raises the uninitialized-property error.
                    if (type == null) {
                        NullChecks.throwUninitialized("type");
                        throw null;
                    }
                    String string = context.getString(R.string.vk_delete_msgs_confirm, TypeLabels.forType(labelContext, type));
                    builder.params.f = string;
                    // The Yes button hands off to the presenter through IdentityCardClickListener
                    // variant 1. Cancel uses a listener that does nothing, and because the dialog
                    // is cancelable it can also be dismissed without a choice.
                    builder.setPositiveButton(R.string.vk_yes, new IdentityCardClickListener(1, identityPresenter));
                    EmptyClickListener emptyClickListener = new EmptyClickListener();
                    builder.cancelable = true;
                    AlertController.b_2 cancelParams = builder.params;
                    cancelParams.i = cancelParams.a.getText(R.string.cancel);
                    cancelParams.j = emptyClickListener;
                    builder.show();
                }
                return UnitValue.instance;
            case 2:
                RefreshStateHolder refreshStateHolder = (RefreshStateHolder) target;
                // Milliseconds are rounded up to whole seconds, so 1500 gives 2, 1000 gives 1 and
                // 1 gives 1; any part of a second still counts as one.
                refreshStateHolder.refreshCountdown = (int) Math.ceil(((Long) argument).longValue() / 1000.0d);
                // The rounded count is stored first and then pushed into a new state through
                // withSeconds.
                refreshStateHolder.setState(refreshStateHolder.state.withSeconds(refreshStateHolder.refreshCountdown));
                return UnitValue.instance;
            default:
                PhoneValidationSuccessFragment phoneValidationSuccessFragment = (PhoneValidationSuccessFragment) target;
                NullChecks.checkNotNullParameter((View) argument, "it");
                phoneValidationSuccessFragment.w0();
                throw null;
        }
    }

    public MultiActionFunction(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }
}
