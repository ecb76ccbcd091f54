/*
 * Prepares FeedFragment for Hilt. On attach, it builds a ContextWrapper around the host context
 * once, then casts t() to FeedFragmentComponent and injects the fragment once. getContext and
 * onGetLayoutInflater hand out wrapped contexts instead of the plain ones. t() reaches its object
 * through a FragmentComponentManager that n() builds once under componentManagerLock.
 */
package to.valreza.android.ui.feed;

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

import uq.d_2;
import uq.f_2;
import uq.i_2;

/**
 * Base for {@link FeedFragment} that wraps its context and injects its fields on attach.
 */
public abstract class FeedFragmentBase extends ValrezaAdultCertificationFragment implements d_2 {
    // Created lazily in n().
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    public ContextWrapper contextWrapper;
    /**
     * Holds the result of hq.a_2.a on the context seen when the wrapper was built. getContext
     * returns null only when the host context is null and this flag is false.
     */
    public boolean contextChecked;

    @Override
    public final FragmentComponentManager n() {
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
            contextChecked = hq.a_2.a(super.getContext());
        }
    }

    public boolean injected = false;

    public void inject() {
        if (!injected) {
            injected = true;
            // Injection runs only once.
            ((FeedFragmentComponent) t()).inject((FeedFragment) i_2.a(this));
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
        f_2.d(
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
    public final Object t() {
        return n().t();
    }
}
