/*
 * Restart lambda for SearchBar. It captures the text value, hint, change handler, trailing
 * content, submit action, modifier and flags, and passes them again in that order when invoked
 * with a Composer.
 */
package search.tv.presentation;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SearchBarContent implements Function2
{
    public final TextFieldValue query;
    public final String hint;
    public final Function1 onQueryChange;
    public final Function2 trailing;
    public final Function0 onSubmit;
    public final Modifier modifier;
    public final int flags;

    public SearchBarContent(TextFieldValue query, String hint, Function1 onQueryChange, Function2 trailing, Function0 onSubmit, Modifier modifier, int flags)
    {
        this.query = query;
        this.hint = hint;
        this.onQueryChange = onQueryChange;
        this.trailing = trailing;
        this.onSubmit = onSubmit;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o2)
    {
        final Composer composer = (Composer) o;
        final int intValue = (Integer) o2;
        // The flags passed on are the stored flags with bit 0 set, run through updateChangedFlags,
        // and not the received integer.
        SearchBarKtKt.SearchBar(
                query,
                hint,
                onQueryChange,
                trailing,
                onSubmit,
                modifier,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
