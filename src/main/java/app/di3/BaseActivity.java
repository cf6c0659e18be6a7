/*
 * Abstract activity base that creates its activity component holder once, on demand, and
 * configures itself through that component when a context first becomes available. It also builds
 * the default view-model factory from keys and a builder read through an entry point on the
 * activity. When the application is a ComponentManager, onCreate gets a retained view model from
 * the holder's owner's ViewModelStore. It keeps that model's router and gives it this activity's
 * default creation extras if it has none, and onDestroy clears them. Both getComponent and
 * onCreate reach the holder through getActivityComponent.
 */
package app.di3;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.activity.ComponentActivity;

import entrypoints.EntryPointAccessors;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import kotlin.jvm.internal.Reflection;

import holders.ComponentManager;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import managers.ActivityComponentHolder;
import managers.RetainedComponentHolder;
import managers.RetainedViewModelFactory;
import managers.Router;

import kotlin.reflect.KClass;

import viewmodel.ViewModelProviderImpl;

public abstract class BaseActivity extends ComponentActivity implements ComponentManager {
    /**
     * Monitor for the one-time creation of componentCache.
     */
    public final Object lock;
    /**
     * Set by MainActivityInjector on the first context callback, so configuration runs once per
     * instance.
     */
    public boolean injected;
    /**
     * Volatile so the unlocked null check in getActivityComponent sees a holder fully published by
     * another thread.
     */
    public volatile ActivityComponentHolder componentCache;

    /**
     * Stays null when the application is not a ComponentManager; onDestroy checks for that.
     */
    public Router viewModel;

    public BaseActivity() {
        this.lock = new Object();
        this.injected = false;
        // ComponentActivity dispatches this listener inside super.onCreate, so injection is done
        // before the rest of onCreate runs.
        addOnContextAvailableListener(new MainActivityInjector(this));
    }

    @Override
    public final Object getComponent() {
        return getActivityComponent().getComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        // The framework default factory is passed on and used for view-model classes outside the
        // keys.
        zs.ViewModelKeysAndBuilder factories = EntryPointAccessors.fromComponent(zs.ActivityViewModelEntryPoint.class, this).a();
        return new HiltViewModelFactory(factories.keys, Objects.requireNonNull(defaultViewModelProviderFactory), factories.componentBuilder);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without an application component the retained setup is skipped and viewModel stays null.
        if (getApplication() instanceof ComponentManager) {
            RetainedComponentHolder retained = getActivityComponent().retainedHolder;
            ComponentActivity owner = retained.owner;
            RetainedViewModelFactory factory = new RetainedViewModelFactory(retained.activity);
            ViewModelStore store = owner.getViewModelStore();
            CreationExtras defaultViewModelCreationExtras = owner.getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullParameter(store, "store");
            Intrinsics.checkNotNullParameter(defaultViewModelCreationExtras, "defaultCreationExtras");
            // The provider works on the owner's store, so the instance lasts as long as that store
            // does.
            ViewModelProviderImpl viewModelProviderImpl = new ViewModelProviderImpl(store, factory, defaultViewModelCreationExtras);
            KClass kotlinClass = Reflection.getOrCreateKotlinClass(RetainedComponentHolder.RetainedViewModel.class);
            String strCanonicalName = kotlinClass.getQualifiedName();
            if (strCanonicalName == null) {
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            // The key is ViewModelProvider's default-key prefix plus the qualified name. A default
            // get for this class therefore returns the same instance.
            this.viewModel = ((RetainedComponentHolder.RetainedViewModel) viewModelProviderImpl.getViewModel(kotlinClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(strCanonicalName))).router;
            // Extras are only filled when absent, so after onDestroy cleared them the next
            // activity instance supplies its own.
            if (this.viewModel.extras == null) {
                this.viewModel.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Router router = this.viewModel;
        if (router != null) {
            // Releases this activity's extras from the router, which can outlive the activity.
            router.extras = null;
        }
    }

    public final ActivityComponentHolder getActivityComponent() {
        // Double-checked locking. The outer check skips the lock once a holder exists, and the
        // inner one stops two threads that both saw null from each building a holder.
        if (this.componentCache == null) {
            Object lock = this.lock;
            synchronized (lock) {
                if (this.componentCache == null) {
                    this.componentCache = new ActivityComponentHolder(this);
                }
            }
        }
        return this.componentCache;
    }
}
