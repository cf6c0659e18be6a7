/*
 * Dispatches a one-argument callback by commandKind against a fixed target. Kind 0 lays out the
 * target's text with its style and shadow colour, appends the TextLayoutResult to the input list,
 * and returns whether a result was produced. Kind 1 replaces the country list in a
 * CountryPickerViewModel's state subject. Any other kind, given a view, clears a search view's
 * query and then runs its optional callback.
 */
package app.ui2;

import android.view.View;

import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.MultiParagraph;
import androidx.compose.ui.text.MultiParagraphIntrinsics;
import androidx.compose.ui.text.TextLayoutInput;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import app.dialog.country.CountryPickerState;
import app.dialog.country.CountryPickerViewModel;
import kotlin.jvm.functions.Function0;
import app.primitives.UnitValue;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import com.vk.core.view.components.search.BaseVkSearchView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ResultFunction implements Function1 {
    /**
     * A value of 0 selects the text-layout branch of invoke and 1 the country-list branch; any
     * other value selects the search-clear branch.
     */
    public final int commandKind;
    public final Object target;

    public ResultFunction(int commandKind, Object target) {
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
                List list = (List) input;
                // The request supplies direction, density, text, font and line settings, while the
                // style and shadow come from the use case itself.
                TextLayoutRequest request = processPreApproveRequestedUseCase.createRequest();
                TextStyle textStyle = processPreApproveRequestedUseCase.style;
                ColorProducer shadow = processPreApproveRequestedUseCase.shadow;
                // The style takes the shadow's colour, or an unspecified colour when no shadow is
                // set.
                TextStyle styleWithColor = TextLayouts.withColor(textStyle, shadow);
                LayoutDirection layoutDirection = request.layoutDirection;
                // Stays null, so nothing is added to the list and false is returned, when the
                // request lacks a layout direction, density, font family or platform style.
                TextLayoutResult textLayoutResult = null;
                if (layoutDirection != null) {
                    Density density = request.density;
                    if (density != null) {
                        String text = request.text;
                        AnnotatedString annotatedText = new AnnotatedString(text, CollectionsKt.emptyList());
                        if (request.fontFamily != null && request.platformStyle != null) {
                            // The constraints are masked once, and that same value feeds both
                            // layoutInput and layoutLines so the input and the line layout agree.
                            long constraints = request.constraints & ~0x1fffffffcL;
                            int maxLines = request.maxLines;
                            boolean softWrap = request.softWrap;
                            int overflow = request.overflow;
                            FontFamily.Resolver resolver = request.resolver;
                            List defaultValues = CollectionsKt.emptyList();
                            TextLayoutInput textLayoutInput = TextLayouts.layoutInput(annotatedText, styleWithColor, defaultValues, maxLines, softWrap, overflow, density, layoutDirection, resolver, constraints);
                            // The intrinsics measure the annotated text with the coloured style.
                            // layoutLines then breaks it into lines within the constraints, using
                            // the request's line limit and overflow.
                            MultiParagraphIntrinsics textMeasureNode = new MultiParagraphIntrinsics(annotatedText, styleWithColor, defaultValues, density, resolver);
                            int lineLimit = request.maxLines;
                            int lineOverflow = request.overflow;
                            MultiParagraph textLayoutLines = TextLayouts.layoutLines(textMeasureNode, constraints, lineLimit, lineOverflow);
                            long flags = request.flags;
                            // The request's flags are passed as given into the final result,
                            // together with the input and the lines.
                            textLayoutResult = TextLayouts.layoutResult(textLayoutInput, textLayoutLines, flags);
                        }
                    }
                }
                if (textLayoutResult != null) {
                    list.add(textLayoutResult);
                }
                // Autoboxed to a Boolean. It is true only when a result was appended to the list.
                return textLayoutResult != null;
            case 1:
                CountryPickerViewModel countryPickerViewModel = (CountryPickerViewModel) receiver;
                List countries = (List) input;
                BehaviorSubject<CountryPickerState> stateRelay = countryPickerViewModel.getState();
                // copy is called on the latest value without a null check, so the subject must
                // already hold a state.
                CountryPickerState state = stateRelay.getValue();
                // The language and error are kept. Countries are replaced and loading is set to
                // false.
                stateRelay.onNext(state.copy(state.getLanguage(), countries, false, state.getError()));
                return UnitValue.instance;
            default:
                BaseVkSearchView baseVkSearchView = (BaseVkSearchView) receiver;
                View view = (View) input;
                // The view must be non-null, but it is not used after this check.
                Intrinsics.checkNotNullParameter(view, "it");
                // The query is cleared before the callback runs, so the callback runs against an
                // empty query.
                baseVkSearchView.setQuery("");
                // M is optional. When it is null, only the query is cleared.
                Function0<UnitValue> callback = baseVkSearchView.M;
                if (callback != null) {
                    callback.invoke();
                }
                return UnitValue.instance;
        }
    }
}
