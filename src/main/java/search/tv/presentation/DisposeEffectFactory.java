/*
 * Factory run as a DisposableEffect body. It checks that the receiver scope is non-null and
 * returns a new SearchScreenKt.BackClickListener bound to the view model, a fresh one on each
 * call.
 */
package search.tv.presentation;

import kotlin.jvm.functions.Function1;

import app.ui.slots.DisposableEffectScope;

import xu.Intrinsics;

public final class DisposeEffectFactory implements Function1<DisposableEffectScope, SearchScreenKt.BackClickListener>
{
    public final SearchViewModel viewModel;

    public DisposeEffectFactory(SearchViewModel searchViewModel)
    {
        this.viewModel = searchViewModel;
    }

    @Override
    public final SearchScreenKt.BackClickListener invoke(DisposableEffectScope disposableEffectScope)
    {
        Intrinsics.checkNotNullParameter(disposableEffectScope, "$this$DisposableEffect");
        return new SearchScreenKt.BackClickListener(this.viewModel);
    }
}
