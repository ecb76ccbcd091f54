/*
 * Gives the search home fragment Hilt field injection by building the fragment's component on
 * demand and injecting the concrete SearchHomeFragment once it is attached. Either onAttach
 * overload runs initializeComponentContext and then inject, and inject reaches the component
 * through generatedComponent and componentManager. getContext and onGetLayoutInflater hand out
 * context wrappers that carry the component, so code asking the fragment for a context or
 * inflating its views sees the same graph. The fields componentContext, contextInjected and
 * injected are written once and then only read; componentManager is created under
 * componentManagerLock.
 */
package to.valreza.android.ui.search;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltSearchHomeFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Wrapper around the host context, built once by initializeComponentContext; it stays null
     * until the first attach or the first getContext call that finds a host.
     */
    public ContextWrapper componentContext;

    /**
     * When true, getContext goes on returning the wrapper even after the fragment's own host
     * context has become null.
     */
    public boolean contextInjected;

    /**
     * Volatile so that the unlocked null check in componentManager sees a fully built manager
     * that another thread has published.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Both onAttach overloads can run for the same attach, so this flag stops the members from
     * being injected twice.
     */
    public boolean injected = false;

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Only the first call, when the wrapper is still null, builds anything; later calls do
     * nothing, so calling it from both getContext and onAttach is harmless.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Inject the Fragment when a valid {@link android.content.Context} exists
     * and only inject once.
     */
    public void inject() {
        if (!injected) {
            // The flag is set before the component call, so a second call arriving during
            // injection returns at once.
            injected = true;
            ((SearchHomeFragmentInjector) generatedComponent()).injectSearchHomeFragment(
                    (SearchHomeFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Before attach, with no wrapper-backed context recorded, callers get null, just as a
        // plain fragment would return.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models registered with Hilt are created from the
        // component, and the rest go to the superclass factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This is a no-op if the context was initialized in {@link #getContext}.
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Every inflater the fragment hands out is cloned onto a component-carrying wrapper, so
        // views inflated here can resolve the fragment's bindings.
        return result.cloneInContext(
                FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            // Double-checked locking: the lock is taken only while the manager is still null, so
            // at most one manager is ever stored.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @CallSuper
    @MainThread
    @Override
    @SuppressWarnings("deprecation")
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Check if contextComponentWrapper's activity is the same as the injected activity.
        // A mismatch means that the Fragment is being attached to a different Activity.
        ContextWrapper contextComponentWrapper = componentContext;
        // The check passes on a first attach, when the wrapper is null, and also when the
        // wrapper's activity is the same one being attached. A different activity throws, because
        // the cached wrapper would still point at the old activity.
        Preconditions.checkState(
                contextComponentWrapper == null
                        || FragmentComponentManager.findActivity(contextComponentWrapper)
                        == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // This is a no-op if the context was initialized in {@link #getContext}.
        initializeComponentContext();
        inject();
    }
}
