/*
 * Dispatches a one-argument callback by commandKind. Kind 0 applies a Boolean to a
 * TextFieldHolder's layout cache. It first passes the cache to an optional change listener, then
 * refreshes and invalidates the holder's state and notifies observers of the change. Any other
 * kind, given a view, collects the code sections of a QR code auth presenter's model.
 */
package app.ui2;

import android.view.View;

import auth.qr.QrCodeAuthPresenter;
import app.auth.qr.model.QrCodeItem;
import app.auth.qr.model.QrCodeModel;
import app.primitives.LazyValue;
import app.primitives.UnitValue;
import app.state.ChangeNotifier;
import app.state.StateHolderFactory;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ToggleFunction implements Function1 {
    public final int commandKind;
    public final Object target;

    public ToggleFunction(int commandKind, Object target) {
        this.commandKind = commandKind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        int kind = this.commandKind;
        Object receiver = this.target;
        switch (kind) {
            case 0:
                TextFieldHolder textFieldHolder = (TextFieldHolder) receiver;
                boolean booleanValue = ((Boolean) input).booleanValue();
                TextFieldHolder.LayoutCache layoutCache = textFieldHolder.layoutCache;
                // Without a cache, the listener is not called, nothing is refreshed, and FALSE is
                // returned.
                if (layoutCache == null) {
                    return Boolean.FALSE;
                }
                Function1 function1 = textFieldHolder.onChangeListener;
                if (function1 != null) {
                    function1.invoke(layoutCache);
                }
                // The cache is read again after the listener runs, and the flag is set on whatever
                // cache the holder holds at that point, if any.
                TextFieldHolder.LayoutCache currentCache = textFieldHolder.layoutCache;
                if (currentCache != null) {
                    currentCache.enabled = booleanValue;
                }
                // These calls run even when no cache is left, and TRUE is still returned.
                StateHolderFactory.of(textFieldHolder).refresh();
                StateHolderFactory.of(textFieldHolder).invalidate();
                ChangeNotifier.notifyChanged(textFieldHolder);
                return Boolean.TRUE;
            default:
                QrCodeAuthPresenter qrCodeAuthPresenter = (QrCodeAuthPresenter) receiver;
                Intrinsics.checkNotNullParameter((View) input, "it");
                Iterable items = ((QrCodeModel) ((LazyValue) qrCodeAuthPresenter.deviceInfoLazy).getValue()).getItems();
                ArrayList codes = new ArrayList();
                for (Object item : items) {
                    // Only items that are QrCodeItem.Section.Code instances are kept, in model
                    // order.
                    if (item instanceof QrCodeItem.Section.Code) {
                        codes.add(item);
                    }
                }
                ArrayList values = new ArrayList();
                if (codes.size() > 0) {
                    throw null;
                }
                if (values.size() > 1) {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
                // Reached only when the model holds no code sections.
                return UnitValue.body;
        }
    }
}
