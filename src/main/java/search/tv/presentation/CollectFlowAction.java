/*
 * Action that starts a coroutine in the stored scope running
 * SearchScreenKt.ClearSearchContinuation over the flow owner, view model and navigation. It
 * returns Unit at once without waiting for the coroutine to finish.
 */
package search.tv.presentation;

import app.ui.compose.p3_2;

import app.primitives.Unit;

import app.coroutine.BuildersKt;

import sx.CoroutineScope;

import wu.Function0;

public final class CollectFlowAction implements Function0
{
    public final CoroutineScope scope;
    public final p3_2 flowOwner;
    public final SearchViewModel viewModel;
    public final h2.i0_2 navigation;

    public CollectFlowAction(CoroutineScope scope, p3_2 flowOwner, SearchViewModel viewModel, h2.i0_2 navigation)
    {
        this.scope = scope;
        this.flowOwner = flowOwner;
        this.viewModel = viewModel;
        this.navigation = navigation;
    }

    @Override
    public final Object invoke()
    {
        final SearchScreenKt.ClearSearchContinuation clearSearchContinuation = new SearchScreenKt.ClearSearchContinuation(this.flowOwner, this.viewModel, this.navigation, null);
        // The two nulls together with mask 3 leave launch's context and start arguments at their
        // defaults.
        BuildersKt.launch$default(this.scope, null, null, clearSearchContinuation, 3);
        return Unit.INSTANCE;
    }
}
