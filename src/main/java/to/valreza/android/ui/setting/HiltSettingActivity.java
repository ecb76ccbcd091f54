/*
 * Gives the setting activity Hilt field injection through an activity component manager that is
 * created on first use. The constructor registers a context-available listener, and that listener
 * calls inject once the activity has a context. inject casts generatedComponent to
 * SettingActivityInjector and fills SettingActivity's members. The injected flag and the locked
 * manager creation keep both steps to a single run per instance.
 */
package to.valreza.android.ui.setting;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import to.valreza.android.ValrezaActivity;

public abstract class HiltSettingActivity extends ValrezaActivity implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public HiltSettingActivity() {
        super();
        // Injection is deferred to the listener because no context, and therefore no component, is
        // available while the constructor runs.
        registerOnContextAvailableListener();
    }

    public final void registerOnContextAvailableListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking on componentManagerLock ensures that only one manager is ever
        // created for this activity.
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

    public void inject() {
        if (!injected) {
            // The flag is set before the component call, so a repeated context-available callback
            // does not inject twice.
            injected = true;
            ((SettingActivityInjector) generatedComponent()).injectSettingActivity(
                    (SettingActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes view models registered with Hilt through the activity component, and falls back
        // to the superclass factory for the rest.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
