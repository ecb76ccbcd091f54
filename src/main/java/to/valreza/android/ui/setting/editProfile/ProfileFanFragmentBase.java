/*
 * Adds injection plumbing to the fan profile settings fragment on top of Fragment. The
 * first attach builds a context wrapper from the host context and injects the fragment through the
 * component of a lazily built manager; later attaches reuse both. getContext exposes the wrapper,
 * the inflater is cloned onto the context FragmentComponentManager.createContextWrapper returns, and the default ViewModel factory comes
 * from DefaultViewModelFactories.getFragmentFactory given the superclass factory.
 */
package to.valreza.android.ui.setting.editProfile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

/**
 * inject casts this to SettingProfileFanFragment, so the concrete subclass must be that type.
 */
public abstract class ProfileFanFragmentBase extends androidx.fragment.app.Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Rejects a re-attach to an activity other than the one FragmentComponentManager.findActivity finds behind the wrapper
        // kept from before.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    public final void ensureComponentContext() {
        // Built only once; contextReady records whether the base context passed
        // FragmentGetContextFix.isFragmentGetContextFixDisabled at that moment.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public android.content.Context getContext() {
        // Once contextReady is true, the wrapper keeps coming back even after the base context
        // turns null.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public ContextWrapper componentContext;

    public boolean contextReady;

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /** Injects this fragment through the generated component, only on the first call. */
    public void inject() {
        // Guarded by a flag set before the call, so calls from both attach overloads inject only
        // once.
        if (!injected) {
            injected = true;
            ((ProfileFanComponent) generatedComponent()).injectProfileFanFragment(

                            (SettingProfileFanFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Volatile so the unlocked check in getComponentManager sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }
}
