/*
 * Retry handler that runs the stored action first and then calls s(3) on the stored r_2. If the
 * action throws, s is not called.
 */
package search.tv.presentation;

import h2.r_2;

import app.primitives.Unit;

import wu.Function0;

public final class RetryAction implements Function0
{
    public final Function0 action;
    public final r_2 navigation;

    public RetryAction(Function0 supplier, r_2 searchInput)
    {
        this.action = supplier;
        this.navigation = searchInput;
    }

    @Override
    public final Object invoke()
    {
        this.action.invoke();
        this.navigation.s(3);
        return Unit.INSTANCE;
    }
}
