package app.permission.request;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.lifecycle.ViewModelStore;

import appcompat.BaseActivity;

import checks.Intrinsics;

import com.google.android.gms.internal.play_billing.a6_2;

import components.GeneratedComponentManager;

import java.util.Objects;

import managers.Router;

import managers.ComponentManager;

import managers.ComponentInfo;

import managers.ComponentViewModelFactory;

import extras.CreationExtras;

import reflect.KClass;

import viewmodel.ViewModelProviderImpl;

import viewmodels.ComponentEntryPoint;

import viewmodels.ComponentViewModelProviderFactory;

import viewmodels.FactoryDependencies;

import entrypoints.EntryPointAccessors;

/**
 * Supplies the dependency component and the component-backed view-model factory for the permission
 * activity.
 */
public abstract class InjectableActivity extends BaseActivity implements GeneratedComponentManager {
    public volatile ComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;
    public Router viewModelComponent;

    public InjectableActivity() {
        // Registered here so it is in place before any context-available callback fires. Injection
        // then happens exactly once per instance.
        addOnContextAvailableListener(new PermissionInjectionCallback(this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        FactoryDependencies dependencies = ((ComponentEntryPoint) EntryPointAccessors.fromActivity(ComponentEntryPoint.class, this)).getFactoryDependencies();
        // Wraps the platform default factory, so view models without component bindings still get
        // created normally.
        return new ComponentViewModelProviderFactory(dependencies.keys, Objects.requireNonNull(defaultViewModelProviderFactory), dependencies.builder);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without an application-level component there is nothing to attach, and the view-model
        // setup is skipped.
        if (getApplication() instanceof GeneratedComponentManager) {
            ComponentInfo componentInfo = getComponentManager().info;
            BaseActivity baseActivity = componentInfo.owner;
            ComponentViewModelFactory viewModelFactory = new ComponentViewModelFactory(componentInfo.activity);
            ViewModelStore viewModelStore = baseActivity.getViewModelStore();
            CreationExtras defaultViewModelCreationExtras = baseActivity.getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullParameter(viewModelStore, "store");
            Intrinsics.checkNotNullParameter(defaultViewModelCreationExtras, "defaultCreationExtras");
            // Uses the owner's store, so the same component view model survives configuration
            // changes.
            ViewModelProviderImpl viewModelProviderImpl = new ViewModelProviderImpl(viewModelStore, viewModelFactory, defaultViewModelCreationExtras);
            KClass kClass = a6_2.g(ComponentInfo.ComponentViewModel.class);
            String qualifiedName = kClass.getQualifiedName();
            if (qualifiedName != null) {
                // Same key format as the default ViewModelProvider lookup, so any other lookup of
                // this class by class gets the same instance.
                Router router = ((ComponentInfo.ComponentViewModel) viewModelProviderImpl.getViewModel(kClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName))).router;
                this.viewModelComponent = router;
                // Extras are filled only once. A retained router keeps the extras from its first
                // activity until onDestroy clears them.
                if (((CreationExtras) router.extras) == null) {
                    router.extras = getDefaultViewModelCreationExtras();
                    return;
                }
                return;
            }
            // Local and anonymous classes have no qualified name, so they cannot form a key.
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Router router = this.viewModelComponent;
        if (router != null) {
            // Cleared so the retained router does not keep creation extras tied to this destroyed
            // instance.
            router.extras = null;
        }
    }

    public final ComponentManager getComponentManager() {
        // Double-checked locking: volatile guarantees other threads see a fully built manager, and
        // the lock keeps creation to one instance.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }
}
