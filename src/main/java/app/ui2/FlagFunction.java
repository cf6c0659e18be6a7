/*
 * Dispatches a one-argument callback on commandKind against the target it was built with. Kind 0
 * treats the target as a ProcessPreApproveRequestedUseCase and the input as a Boolean. It writes
 * that value to the pending layout cache's enabled flag, then asks the node to redo semantics,
 * measurement and drawing. Every other kind treats the target as a CountryPickerViewModel and
 * pushes a new state, built from a Throwable input, into its BehaviorSubject.
 */
package app.ui2;

import app.dialog.country.CountryPickerState;
import app.dialog.country.CountryPickerViewModel;
import app.primitives.UnitValue;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import androidx.compose.ui.node.DrawModifierNodeKt;
import androidx.compose.ui.node.LayoutModifierNodeKt;
import androidx.compose.ui.node.SemanticsModifierNodeKt;

import kotlin.jvm.functions.Function1;

public final class FlagFunction implements Function1 {
    /**
     * Selects the branch in invoke. Only 0 has its own case; any other value takes the
     * country-picker branch.
     */
    public final int commandKind;
    public final Object target;

    public FlagFunction(int commandKind, Object target) {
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
                boolean booleanValue = ((Boolean) input).booleanValue();
                ProcessPreApproveRequestedUseCase.LayoutCache layoutCache = processPreApproveRequestedUseCase.pending;
                // Without a pending cache nothing is changed or invalidated, and FALSE tells the
                // caller that the input was not applied.
                if (layoutCache == null) {
                    return Boolean.FALSE;
                }
                layoutCache.enabled = booleanValue;
                SemanticsModifierNodeKt.invalidateSemantics(processPreApproveRequestedUseCase);
                LayoutModifierNodeKt.invalidateMeasurement(processPreApproveRequestedUseCase);
                DrawModifierNodeKt.invalidateDraw(processPreApproveRequestedUseCase);
                return Boolean.TRUE;
            default:
                CountryPickerViewModel countryPickerViewModel = (CountryPickerViewModel) receiver;
                BehaviorSubject<CountryPickerState> stateRelay = countryPickerViewModel.getState();
                // getValue returns the latest state, and copy is called on it without a null
                // check, so the subject must already hold a state.
                CountryPickerState state = stateRelay.getValue();
                // The language and countries are kept. Loading is set to false and the error
                // comes from input, which may be null.
                stateRelay.onNext(state.copy(state.getLanguage(), state.getCountries(), false, (Throwable) input));
                return UnitValue.instance;
        }
    }
}
