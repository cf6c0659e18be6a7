/*
 * Producer that, when invoked, hands the stored list to the view of the session held in
 * BridgeState; if the session or its view is null, it returns f0_2.a.
 */
package app.bridge;

import app.analytics.AnalyticsSession;

import com.vk.superapp.base.js.bridge.e_2;

import app.primitives.f0_2;

import java.util.List;

import wu.Producer;

public final class ShowListAction implements Producer {

    @Override
    public final Object a() {

        final AnalyticsSession session = state.session;
        final e_2 view = session != null ? session.getView() : null;
        if (view != null) {
            view.n((List) items);
            throw null;
        }
        return f0_2.a;
    }

    public final BridgeState state;

    /**
     * Declared as Object, but the constructor only assigns the List it receives, so the cast in
     * a() holds.
     */
    public final Object items;

    public ShowListAction(final BridgeState state, final List items) {
        this.state = state;
        this.items = items;
    }
}
