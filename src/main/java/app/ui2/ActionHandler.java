/*
 * A one-argument callback whose behaviour is picked by a variant code: it stores a result value
 * into a holder, forwards a non-null country item to a consumer, checks a mini-app's eligibility
 * for a view action, or relays a click to a search view's listener. Each branch that completes
 * returns the shared unit value. Every variant above 2 takes the click path.
 */
package app.ui2;

import android.view.View;

import app.dialog.country.CountryItem;
import app.primitives.UnitValue;
import app.webbridge2.MiniAppBridge;

import com.vk.core.view.components.search.BaseVkSearchView;
import com.vk.external.miniapp.net.app.WebApiApplication;

import kotlin.jvm.functions.Function1;

import layout.ResultHolder;

import kotlin.jvm.internal.Intrinsics;

public final class ActionHandler implements Function1 {
    public final int variant;
    public final Object target;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        boolean eligible;
        int variant = this.variant;
        Object target = this.target;
        switch (variant) {
            case 0:
                // This is the same call ForwardFunction makes: the value is written into the
                // holder with both extra arguments set to 0.
                ResultHolder.ResultValue.put((ResultHolder.ResultValue) argument, (ResultHolder) target, 0, 0);
                return UnitValue.instance;
            case 1:
                CountryItem countryItem = (CountryItem) argument;
                Intrinsics.checkNotNull(countryItem);
                ((BitmapConsumer) target).accept(countryItem);
                return UnitValue.instance;
            case 2:
                MiniAppBridge miniAppBridge = (MiniAppBridge) target;
                View view = (View) argument;
                WebApiApplication application = miniAppBridge.sessionStore.application.get();
                // The app is eligible only when the session holds an application, that
                // application's X is null, and its U flag is set.
                if (application != null && application.X == null && application.U) {
                    eligible = true;
                } else {
                    eligible = false;
                }
                if (eligible && miniAppBridge.loaded && !miniAppBridge.sessionStore.isDisposed()) {
                    throw null;
                }
                return UnitValue.instance;
            default:
                View clickedView = (View) argument;
                int constant = BaseVkSearchView.T;
                Intrinsics.checkNotNullParameter(clickedView, "view");
                View.OnClickListener onClickListener = ((BaseVkSearchView) target).L;
                // A search view with no click listener set ignores the click.
                if (onClickListener != null) {
                    onClickListener.onClick(clickedView);
                }
                return UnitValue.instance;
        }
    }

    public ActionHandler(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }
}
