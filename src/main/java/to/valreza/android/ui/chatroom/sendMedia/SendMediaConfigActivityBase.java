/*
 * Injects a SendMediaConfigActivity once the activity receives its context, using a Hilt
 * ActivityComponentManager that is created only when first needed. The constructor registers a
 * context listener. When the context arrives, injectActivity takes the object returned by generatedComponent(),
 * which asks the manager from componentManager(), casts it to SendMediaConfigActivityComponent and injects this
 * activity. The injected flag limits this to one run per instance. ViewModel creation goes through
 * Hilt's activity factory, which wraps the default one.
 */
package to.valreza.android.ui.chatroom.sendMedia;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import to.valreza.android.ValrezaActivity;

import dagger.hilt.internal.UnsafeCasts;

public abstract class SendMediaConfigActivityBase extends ValrezaActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Marked volatile so the unlocked first check in componentManager() sees a manager fully published by the
     * thread that created it inside the lock.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public SendMediaConfigActivityBase() {
        // Registering from the constructor hooks injection up before the activity gets its
        // context, so injection is not left to a later lifecycle call.
        registerContextListener();
    }

    public final void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    // Double-checked locking so the component manager is created only once.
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

    public void injectActivity() {
        if (injected) {
            return;
        }
        // The flag is set before injecting, so a second context callback returns at once instead
        // of injecting the same activity twice.
        injected = true;
        SendMediaConfigActivityComponent injector = ((SendMediaConfigActivityComponent) generatedComponent());
        SendMediaConfigActivity activity = ((SendMediaConfigActivity) UnsafeCasts.unsafeCast(this));
        injector.injectSendMediaConfigActivity(activity);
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
