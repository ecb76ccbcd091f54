/*
 * Hilt base for HomeFragment. It owns the fragment's dependency component, wraps the host context
 * so lookups resolve through that component, and injects the fragment once on attach.
 * componentManager lazily builds the FragmentComponentManager that generatedComponent reads. Both
 * onAttach overloads first build componentContext through initializeContext, then call inject,
 * which casts the component to HomeFragmentComponent. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory all go through the component, so inflated views and view
 * models see its bindings.
 */
package to.valreza.android.ui.home;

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

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HomeFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Built on the first attach and kept afterwards. onAttach(Activity) compares the activity
     * behind it with any later host.
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean disableContextFix;
    /**
     * Guards inject, so repeated attach callbacks inject the fragment only once.
     */
    public boolean injected = false;

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final void initializeContext() {
        // The null check makes this idempotent: the wrapper and the flag are both fixed by the
        // first context seen.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((HomeFragmentComponent) generatedComponent()).inject((HomeFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    // Stays null while detached unless the context fix is disabled.
    @Override
    public Context getContext() {
        if (super.getContext() == null && !this.disableContextFix) {
            return null;
        }
        // If disableContextFix is set and the fragment is detached, this returns the wrapper built
        // earlier rather than null. The flag is only set once componentContext exists.
        initializeContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking. The volatile field lets the first, unlocked check see a fully
        // built manager, and the lock ensures only one manager is ever created.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        boolean sameActivity = false;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A null wrapper means this is the first attach, so any activity is accepted. Otherwise
        // the wrapper's activity must be this same instance, or checkState below throws with the
        // given message.
        if (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity) {
            sameActivity = true;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }
}
