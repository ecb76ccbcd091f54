/*
 * Gives PostActivity its injected fields once the activity has a context, and supplies Hilt view
 * model factories. The constructor registers a context listener that calls inject(). inject()
 * casts the object from generatedComponent() to PostActivityComponent and passes the activity to it. generatedComponent() reaches
 * that object through a component manager that componentManager() builds only once.
 */
package to.valreza.android.ui.feed;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import to.valreza.android.ValrezaActivity;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for {@link PostActivity} that injects its fields once a context is available.
 */
public abstract class PostActivityBase extends ValrezaActivity implements
        GeneratedComponentManagerHolder {

    // Created lazily in componentManager().
    public volatile ActivityComponentManager componentManager;

    /**
     * Guards creation in componentManager() so that two threads calling it at once build only one manager. The
     * volatile field lets the unlocked first check see a finished instance.
     */
    public final Object componentManagerLock = new Object();

    public PostActivityBase() {
        setupContextListener();
    }

    public final void setupContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                PostActivityBase.this.inject();
            }
        });
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Set before the injection call, so a repeated context callback skips injecting.
     */
    public boolean injected = false;

    public void inject() {
        if (!injected) {
            injected = true;
            // Injection runs only once.
            ((PostActivityComponent) generatedComponent()).inject((PostActivity) UnsafeCasts.unsafeCast(this));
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
