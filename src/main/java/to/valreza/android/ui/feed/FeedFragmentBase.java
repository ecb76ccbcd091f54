/*
 * Prepares FeedFragment for Hilt. On attach, it builds a ContextWrapper around the host context
 * once, then casts generatedComponent() to FeedFragmentComponent and injects the fragment once. getContext and
 * onGetLayoutInflater hand out wrapped contexts instead of the plain ones. generatedComponent() reaches its object
 * through a FragmentComponentManager that componentManager() builds once under componentManagerLock.
 */
package to.valreza.android.ui.feed;

import dagger.hilt.android.flags.FragmentGetContextFix;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.annotation.MainThread;

import to.valreza.android.ui.adultCertification.ValrezaAdultCertificationFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for {@link FeedFragment} that wraps its context and injects its fields on attach.
 */
public abstract class FeedFragmentBase extends ValrezaAdultCertificationFragment implements GeneratedComponentManagerHolder {
    // Created lazily in componentManager().
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    public ContextWrapper contextWrapper;
    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled on the context seen when the wrapper was built. getContext
     * returns null only when the host context is null and this flag is false.
     */
    public boolean contextChecked;

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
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

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public boolean injected = false;

    public void inject() {
        if (!injected) {
            injected = true;
            // Injection runs only once.
            ((FeedFragmentComponent) generatedComponent()).inject((FeedFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Before the first attach, super.getContext() is null and contextChecked is false, so null
        // is returned rather than building a wrapper around a null context.
        if (super.getContext() == null && !contextChecked) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    @androidx.annotation.CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper pContextWrapper = contextWrapper;
        // The condition holds on a first attach, when no wrapper exists, and on a repeat attach to
        // the same activity. It is false when the fragment is attached to a different activity,
        // because the wrapper kept from before still points at the old one.
        Preconditions.checkState(
                pContextWrapper == null || FragmentComponentManager.findActivity(pContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    @androidx.annotation.CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater so that views inflated for this fragment see a wrapped context
        // instead of the one from super.
        return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
