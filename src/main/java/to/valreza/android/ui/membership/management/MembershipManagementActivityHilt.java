/*
 * Base activity that delivers dependencies to MembershipManagementActivity once the activity has a
 * context. The constructor registers a listener that calls inject(). inject() casts the object
 * returned by generatedComponent() to MembershipManagementActivityInjector; that object comes from the component
 * manager, which componentManager() creates lazily. The default view model factory is passed through a library
 * helper, and the helper's result is returned in its place.
 */
package to.valreza.android.ui.membership.management;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import to.valreza.android.ValrezaActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class MembershipManagementActivityHilt extends ValrezaActivity implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public MembershipManagementActivityHilt() {
        // The listener must be registered in the constructor so that it is in place before the
        // context-available callback fires; otherwise inject() would never run.
        registerOnContextAvailableListener();
    }

    public final void registerOnContextAvailableListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                }
        );
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: because the field is volatile, a non-null value read without the
        // lock is safe to use. The second check inside the lock stops two threads from each
        // creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ActivityComponentManager createComponentManager(

    ) {
        return new ActivityComponentManager(this);
    }

    public void inject(

    ) {
        // The flag is set before the injector call, so a second context callback does not inject a
        // second time.
        if (!injected) {
            injected = true;
            ((MembershipManagementActivityInjector) generatedComponent()).injectMembershipManagementActivity((MembershipManagementActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
