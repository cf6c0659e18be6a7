/*
 * Base activity that lazily builds a per-activity component holder and has the concrete permission
 * activity injected from it once a context is available. It also supplies a view-model factory
 * that serves component-provided view models and falls back to the platform default. On creation
 * it fetches a retained view model from the owner's view-model store and gives its router this
 * activity's creation extras. On destruction it clears those extras again, so they are not kept
 * after this activity is gone.
 */
package app.permission.request;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.lifecycle.ViewModelStore;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;

import holders.ComponentManager;

import java.util.Objects;

import managers.Router;

import managers.ActivityComponentHolder;

import managers.RetainedComponentHolder;

import managers.RetainedViewModelFactory;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.reflect.KClass;

import viewmodel.ViewModelProviderImpl;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import entrypoints.EntryPointAccessors;

/**
 * Supplies the dependency component and the component-backed view-model factory for the permission
 * activity. It is a FragmentActivity: the permission screen runs its requests through the fragment
 * manager.
 */
public abstract class InjectableActivity extends androidx.fragment.app.FragmentActivity implements ComponentManager {
    /**
     * Volatile so the double-checked locking in getComponentManager sees a fully built holder
     * without taking the lock on every read.
     */
    public volatile ActivityComponentHolder componentManager;
    public final Object lock = new Object();
    /**
     * Read and set by PermissionInjectionCallback so injection runs only the first time the
     * context-available callback fires.
     */
    public boolean injected = false;
    /**
     * Set in onCreate only when the application is a ComponentManager, so it can stay null and
     * onDestroy must check it.
     */
    public Router viewModelComponent;

    public InjectableActivity() {
        // Registered in the constructor so injection runs when ComponentActivity dispatches
        // context availability during super.onCreate, before the rest of onCreate uses the
        // component.
        addOnContextAvailableListener(new PermissionInjectionCallback(this));
    }

    @Override
    public final Object getComponent() {
        return getComponentManager().getComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The entry point supplies the keys of component-provided view models and a builder for
        // their component. Other view models fall through to the wrapped default factory, which
        // must be non-null.
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        zs.ViewModelKeysAndBuilder dependencies = EntryPointAccessors.fromComponent(zs.ActivityViewModelEntryPoint.class, this).a();
        return new HiltViewModelFactory(dependencies.keys, Objects.requireNonNull(defaultViewModelProviderFactory), dependencies.componentBuilder);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // If the application provides no components this whole block is skipped and
        // viewModelComponent stays null.
        if (getApplication() instanceof ComponentManager) {
            RetainedComponentHolder componentInfo = getComponentManager().retainedHolder;
            ComponentActivity baseActivity = componentInfo.owner;
            RetainedViewModelFactory viewModelFactory = new RetainedViewModelFactory(componentInfo.activity);
            ViewModelStore viewModelStore = baseActivity.getViewModelStore();
            CreationExtras defaultViewModelCreationExtras = baseActivity.getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullParameter(viewModelStore, "store");
            Intrinsics.checkNotNullParameter(defaultViewModelCreationExtras, "defaultCreationExtras");
            ViewModelProviderImpl viewModelProviderImpl = new ViewModelProviderImpl(viewModelStore, viewModelFactory, defaultViewModelCreationExtras);
            KClass kClass = Reflection.getOrCreateKotlinClass(RetainedComponentHolder.RetainedViewModel.class);
            String qualifiedName = kClass.getQualifiedName();
            // getQualifiedName is null only for local or anonymous classes, and those cannot be
            // keyed here.
            if (qualifiedName != null) {
                // The key copies ViewModelProvider's default key format, so the store returns the
                // same retained instance that a default lookup of this class would.
                Router router = ((RetainedComponentHolder.RetainedViewModel) viewModelProviderImpl.getViewModel(kClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName))).router;
                this.viewModelComponent = router;
                // Extras are assigned only when absent, so a router that already holds extras
                // keeps them.
                if (router.extras == null) {
                    router.extras = getDefaultViewModelCreationExtras();
                    return;
                }
                return;
            }
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Router router = this.viewModelComponent;
        if (router != null) {
            router.extras = null;
        }
    }

    /**
     * The unlocked check avoids synchronizing once the holder exists. The second check inside the
     * lock stops two threads from both constructing a holder.
     */
    public final ActivityComponentHolder getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentHolder(this);
                }
            }
        }
        return this.componentManager;
    }
}
