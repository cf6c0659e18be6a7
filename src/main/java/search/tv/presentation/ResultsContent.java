/*
 * Restart lambda for SearchResultScreen. It stores every argument of one call and, when invoked
 * with a Composer, passes them again in the same order: the state, the loading flag, the
 * FocusRequester held in padding, onTab, onClick, header, footer and modifier. The changed flags
 * come from the stored flags with bit 0 set, passed through updateChangedFlags rather than taken
 * from the received integer, and the trailing 0 is passed unchanged.
 */
package search.tv.presentation;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ResultsContent implements Function2
{
    public final SearchState.LoadedState tabs;
    public final boolean isLoading;
    /**
     * Despite its name, this field holds the FocusRequester that is passed third to
     * SearchResultScreen.
     */
    public final androidx.compose.ui.focus.FocusRequester padding;
    public final Function0 onTab;
    public final Function0 onClick;
    public final Function2 header;
    public final Function2 footer;
    public final Modifier modifier;
    public final int flags;

    public ResultsContent(SearchState.LoadedState tabs, boolean z, androidx.compose.ui.focus.FocusRequester paddingValues, Function0 supplier, Function0 supplier2, Function2 header, Function2 footer, Modifier modifier, int i)
    {
        this.tabs = tabs;
        this.isLoading = z;
        this.padding = paddingValues;
        this.onTab = supplier;
        this.onClick = supplier2;
        this.header = header;
        this.footer = footer;
        this.modifier = modifier;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object o, Object o2)
    {
        final Composer composer = (Composer) o;
        final int intValue = (Integer) o2;
        SearchResultScreenKt.SearchResultScreen(
                tabs,
                isLoading,
                padding,
                onTab,
                onClick,
                header,
                footer,
                modifier,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), 0);
        return Unit.INSTANCE;
    }
}
