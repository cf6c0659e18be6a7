/*
 * Restart lambda for SearchContent. It captures the screen state, a FocusRequester, ten callbacks
 * and a modifier, and passes them again in constructor order when invoked with a Composer. The
 * changed flags are fixed at updateChangedFlags(49) rather than taken from the received integer.
 */
package search.tv.presentation;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SearchScreenContent implements Function2
{
    public final SearchScreenState state;
    public final androidx.compose.ui.focus.FocusRequester navigation;
    public final Function0 onSearch;
    public final Function0 onClear;
    public final Function2 content;
    public final Function1 onItemClick;
    public final Function0 onRetry;
    public final Function0 onBack;
    public final Function0 onVoice;
    public final Function2 footer;
    public final Function0 onLoadMore;
    public final Modifier modifier;

    /**
     * Field and parameter names differ, and each field takes the parameter in the same position:
     * onSearch holds onClear, onClear holds onInputChange, onItemClick holds onVoiceSearchStart,
     * onVoice holds onQueryChange and footer holds onFocusChange. When editing either list, match
     * the entries by position, not by name.
     */
    public SearchScreenContent(SearchScreenState searchScreenState, androidx.compose.ui.focus.FocusRequester searchInput, Function0 onClear, Function0 onInputChange, Function2 content, Function1 onVoiceSearchStart, Function0 onVoiceSearchResult, Function0 onVoiceSearchFinished, Function0 onQueryChange, Function2 onFocusChange, Function0 onQueryChange2, Modifier modifier, int i)
    {
        this.state = searchScreenState;
        this.navigation = searchInput;
        this.onSearch = onClear;
        this.onClear = onInputChange;
        this.content = content;
        this.onItemClick = onVoiceSearchStart;
        this.onRetry = onVoiceSearchResult;
        this.onBack = onVoiceSearchFinished;
        this.onVoice = onQueryChange;
        this.footer = onFocusChange;
        this.onLoadMore = onQueryChange2;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object o, Object o2)
    {
        final Composer composer = (Composer) o;
        final int intValue = (Integer) o2;
        SearchScreenKtKt.SearchContent(
                state,
                navigation,
                onSearch,
                onClear,
                content,
                onItemClick,
                onRetry,
                onBack,
                onVoice,
                footer,
                onLoadMore,
                modifier,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(49), 0);
        return Unit.INSTANCE;
    }
}
