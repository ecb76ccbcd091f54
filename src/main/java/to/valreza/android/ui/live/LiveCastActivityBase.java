/*
 * Hilt base for LiveCastActivity, which extends ValrezaActivity. A listener added in the constructor
 * injects the activity when its context becomes available. Injection goes through a lazily built
 * ActivityComponentManager, whose component is cast to LiveCastActivityInjector and asked to
 * injectActivity. The view model factory is wrapped so Hilt supplies view models.
 */
package to.valreza.android.ui.live;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import to.valreza.android.ValrezaActivity;

public abstract class LiveCastActivityBase extends ValrezaActivity implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Flipped before injecting, so only the first of any repeated inject calls does work.
     */
    public boolean injected = false;

    public LiveCastActivityBase() {
        // Adds the listener while the object is being constructed, so injection cannot miss the
        // context-available event.
        initHiltInternal();
    }

    // Injects the activity as soon as its context becomes available.
    public final void initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                LiveCastActivityBase.this.inject();
            }
        });
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The lock is taken only while the manager is still null, and the volatile field makes the
        // result visible to other threads. Only one manager is ever stored.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((LiveCastActivityInjector) generatedComponent()).injectActivity((LiveCastActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
