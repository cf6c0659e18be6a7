/*
 * Fills a lazy row for a loaded state. The item count is the size of the state's app list, an f1_2
 * built over the same state goes with the count, and each item is rendered by a
 * SearchResultItemsLambda given the state, the content function and the padding. After the items,
 * a PageLoadStateItem is built from the error title, the error button text, the state's page load
 * state, a RetryAction and a fixed-size modifier, and is passed to the scope's d method. The retry
 * action runs onRetry and then the stored r_2.
 */
package search.tv.presentation;

import c2.Modifier;

import app.miniapp.state.f1_2;

import h2.i0_2;
import h2.r_2;

import app.primitives.Unit;

import k0.SizeKt;

import kotlin.jvm.functions.Function1;

import m0.LazyListScope;

import app.composeui.PageLoadStateItem;

import ru.vk.store.util.paging.model.PageLoadState;

import w1.ComposableLambdaImpl;

import wu.Function0;
import wu.Function2;

import xu.Intrinsics;

public final class EmptyStateLambda implements Function1
{
    public final SearchState.LoadedState tabs;
    public final Function2 content;
    public final i0_2 padding;
    public final Function0 onRetry;
    public final r_2 loadState;
    public final String title;
    public final String subtitle;

    public EmptyStateLambda(SearchState.LoadedState loadedState, String resourceString, String resourceString2, Function2 onItemClick, i0_2 paddingValues, Function0 actions, r_2 loadStates)
    {
        this.tabs = loadedState;
        this.title = resourceString;
        this.subtitle = resourceString2;
        this.content = onItemClick;
        this.padding = paddingValues;
        this.onRetry = actions;
        this.loadState = loadStates;
    }

    @Override
    public final Object invoke(Object o)
    {
        final LazyListScope lazyScope = (LazyListScope) o;
        Intrinsics.checkNotNullParameter(lazyScope, "$this$LazyRow");
        final SearchState.LoadedState tabs = this.tabs;
        // The count and the items both come from the state captured at construction, so they
        // describe the same list.
        int size = tabs.getApps().size();
        final f1_2 search = new f1_2(
                1,
                tabs);
        final SearchResultItemsLambda searchResultItemsLambda = new SearchResultItemsLambda(
                tabs,
                content,
                padding);
        LazyListScope.items$default(
                lazyScope,
                size,
                search,
                new ComposableLambdaImpl(
                        6390859,
                        true,
                        searchResultItemsLambda),
                4);
        final PageLoadState pageLoadState = tabs.getPageLoadState();
        // RetryAction pairs onRetry with loadState so that one click does both, in that order.
        final RetryAction retryAction = new RetryAction(
                onRetry,
                loadState);
        final Modifier size2 = SizeKt.j(
                Modifier.Companion.$$INSTANCE,
                282,
                230);
        // Each check fails, naming the parameter, when the title, button text, load state or
        // modifier is null; this happens after the app items have been passed to the scope.
        Intrinsics.checkNotNullParameter(title, "errorTitle");
        Intrinsics.checkNotNullParameter(subtitle, "errorButtonText");
        Intrinsics.checkNotNullParameter(pageLoadState, "loadState");
        Intrinsics.checkNotNullParameter(size2, "modifier");
        lazyScope.d(new ComposableLambdaImpl(
                839386715,
                true,
                new PageLoadStateItem(
                        title,
                        subtitle,
                        pageLoadState,
                        retryAction,
                        size2)));
        return Unit.INSTANCE;
    }
}
