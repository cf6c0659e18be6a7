/*
 * Builds one object when a is called, chosen by the kind given at construction and made from the
 * source paired with it. Kind 0 builds a PasswordCheckViewModel for a password-check fragment, and
 * kind 1 builds a DeviceInfoProvider from a DeviceModule. Kind 2 returns a MiniAppBridge's
 * context, and every other kind treats the source as a BaseVkSearchView and returns a new
 * SearchController. The source is cast only inside a, so a mismatched kind and source fails with
 * ClassCastException on that call, not at construction.
 */
package app.auth4;

import android.app.Application;
import android.content.Context;
import android.widget.EditText;

import app.device.info.ComponentFactory;
import app.device.info.DeviceInfoProvider;
import app.device.info.DeviceModule;
import app.device.info.LauncherIdentifier;

import app.di.ProviderSwitch;

import app.painter.SourceFactory;

import app.search2.ReflectiveFunction;
import app.search2.SearchController;

import app.webbridge2.MiniAppBridge;

import com.vk.core.view.components.search.BaseVkSearchView;

import model.PasswordCheckModel;

public final class DependencyFactory implements wu.Producer {

    /**
     * Any value other than 0, 1 or 2 takes the search-view branch, so kind 7 behaves like kind 3.
     */
    public final int kind;
    public final Object source;

    public DependencyFactory(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object a() {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0:
                {
                    BasePasswordCheckFragment fragment = (BasePasswordCheckFragment) source;
                    fragment.q0();
                    fragment.L();
                    PasswordCheckModel model = new PasswordCheckModel();
                    Context context = fragment.q0();
                    // The fragment is passed as the PasswordCheckDeps argument; ServiceFactory
                    // kind 0 later casts it back to BasePasswordCheckFragment.
                    return new PasswordCheckViewModel(context, fragment, model);
                }
            case 1:
                {
                    DeviceModule module = (DeviceModule) source;
                    Application application = module.application;
                    // The device-id value is taken from lazyDeviceIdData at call time and cast to
                    // LauncherIdentifier.
                    LauncherIdentifier ident = (LauncherIdentifier) module.lazyDeviceIdData.getValue();
                    return new DeviceInfoProvider(application, ident);
                }
            case 2:
                return ((MiniAppBridge) source).context;
            default:
                {
                    BaseVkSearchView view = (BaseVkSearchView) source;
                    int searchViewConstant = BaseVkSearchView.T;
                    SourceFactory sf = new SourceFactory(1, view);
                    EditText et = view.A;
                    ReflectiveFunction rf = new ReflectiveFunction(0, et, EditText.class, "clearFocus", "clearFocus()V", 0);
                    ComponentFactory cf = new ComponentFactory(3, view);
                    ProviderSwitch ps = new ProviderSwitch(4, view);
                    return new SearchController();
                }
        }
    }
}
