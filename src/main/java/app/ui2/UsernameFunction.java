/*
 * Dispatches a one-argument callback by commandKind. Kind 0 applies the text of an AnnotatedText
 * to a ProcessPreApproveRequestedUseCase. It either updates the existing layout cache and its
 * TextLayoutRequest or creates both, then refreshes, invalidates and notifies the holder. Any
 * other kind forwards an Integer to a phone-mask cursor listener and returns that listener's
 * result.
 */
package app.ui2;

import app.model.AnnotatedText;
import app.state.ChangeNotifier;
import app.state.StateHolderFactory;
import app.validation.PhoneMask;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class UsernameFunction implements Function1 {
    public final int commandKind;
    public final Object target;

    public UsernameFunction(int commandKind, Object target) {
        this.commandKind = commandKind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        int kind = this.commandKind;
        Object receiver = this.target;
        switch (kind) {
            case 0:
                ProcessPreApproveRequestedUseCase processPreApproveRequestedUseCase = (ProcessPreApproveRequestedUseCase) receiver;
                String text = ((AnnotatedText) input).text;
                ProcessPreApproveRequestedUseCase.LayoutCache layoutCache = processPreApproveRequestedUseCase.cache;
                if (layoutCache != null) {
                    // When the text is equal, the cache and request are left untouched, but the
                    // refresh and notify calls below still run.
                    if (!Intrinsics.areEqual(text, layoutCache.text)) {
                        layoutCache.text = text;
                        TextLayoutRequest textLayoutRequest = layoutCache.request;
                        if (textLayoutRequest != null) {
                            // Along with the new text, the request gets the holder's current
                            // style, font resolver and line settings.
                            textLayoutRequest.update(text, processPreApproveRequestedUseCase.style, processPreApproveRequestedUseCase.fontResolver, processPreApproveRequestedUseCase.maxLines, processPreApproveRequestedUseCase.softWrap, processPreApproveRequestedUseCase.overflow, processPreApproveRequestedUseCase.minLines);
                        }
                    }
                } else {
                    // A new cache keeps both the holder's initial text and the new text.
                    ProcessPreApproveRequestedUseCase.LayoutCache newLayoutCache = new ProcessPreApproveRequestedUseCase.LayoutCache(processPreApproveRequestedUseCase.initialText, text);
                    TextLayoutRequest newRequest = new TextLayoutRequest(text, processPreApproveRequestedUseCase.style, processPreApproveRequestedUseCase.fontResolver, processPreApproveRequestedUseCase.maxLines, processPreApproveRequestedUseCase.softWrap, processPreApproveRequestedUseCase.overflow, processPreApproveRequestedUseCase.minLines);
                    // The new request's density is taken from a request freshly built by the
                    // holder, while the update path above leaves density as it was.
                    newRequest.setDensity(processPreApproveRequestedUseCase.createRequest().density);
                    newLayoutCache.request = newRequest;
                    processPreApproveRequestedUseCase.cache = newLayoutCache;
                }
                StateHolderFactory.of(processPreApproveRequestedUseCase).refresh();
                StateHolderFactory.of(processPreApproveRequestedUseCase).invalidate();
                ChangeNotifier.notifyChanged(processPreApproveRequestedUseCase);
                // TRUE is returned whether the cache was created, updated or left unchanged.
                return Boolean.TRUE;
            default:
                // The input is cast to Integer, and the listener's return value is returned
                // unchanged.
                return ((PhoneMask.CursorListener) receiver).onCursorMoved((Integer) input);
        }
    }
}
