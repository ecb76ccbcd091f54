/*
 * Hilt base for LiveAgoraActivity. The constructor registers a listener that injects the activity
 * once a context is available. Injection reads a lazily created ActivityComponentManager through
 * generatedComponent and casts it to LiveAgoraActivityComponent.
 * getDefaultViewModelProviderFactory wraps the parent's factory, so view models the activity
 * requests are built through Hilt.
 */
package to.valreza.android.ui.live;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import to.valreza.android.ui.adultCertification.ValrezaAdultCertificationActivity;

public abstract class LiveAgoraActivityBase extends ValrezaAdultCertificationActivity implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set before the inject call, so a second context callback or a direct call to inject does
     * nothing.
     */
    public boolean injected = false;

    public LiveAgoraActivityBase() {
        // Registering here, before any lifecycle call, ensures the listener exists by the time the
        // context becomes available.
        initHiltInternal();
    }

    // Injects the activity as soon as its context becomes available.
    public final void initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                LiveAgoraActivityBase.this.inject();
            }
        });
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking. The volatile field makes the unlocked first check see a fully
        // built manager, and the lock ensures only one is created.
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
            ((LiveAgoraActivityComponent) generatedComponent()).inject((LiveAgoraActivity) UnsafeCasts.unsafeCast(this));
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
