/*
 * Injects QuareLinCompleteFragment when it attaches, through a FragmentComponentManager
 * built lazily by componentManager(). Either onAttach overload first wraps the host context,
 * once, and records the FragmentGetContextFix flag. It then calls injectIfNeeded, which casts the
 * generated component to QuareLinCompleteComponent and injects at most once. getContext and onGetLayoutInflater
 * return the wrapped context instead of the host's. ViewModels come from Hilt's fragment factory
 * over the default one. Unlike the other fragment bases, this class extends Fragment directly and
 * can pass a layout id up.
 */
package to.valreza.android.ui.quareLin.complete;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.annotation.MainThread;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class QuareLinCompleteFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;

    /**
     * Captured once, when the wrapper is built. If true, getContext keeps returning the wrapper
     * after the host context is gone instead of returning null.
     */
    public boolean disableGetContext;

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public QuareLinCompleteFragmentBase() {
    }

    /**
     * Forwards the layout id to Fragment so a subclass can name its content layout and still
     * inherit the injection behaviour.
     */
    public QuareLinCompleteFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final void initializeComponentContext() {
        // Only the first call wraps the context. Later attaches reuse this wrapper, and
        // onAttach(Activity) checks that it still matches the host activity.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectIfNeeded() {
        if (injected) {
            return;
        }
        // Marked done before injecting, so the second onAttach call made during a single attach
        // does not inject the fragment twice.
        injected = true;
        QuareLinCompleteComponent injector = ((QuareLinCompleteComponent) generatedComponent());
        QuareLinCompleteFragment fragment = ((QuareLinCompleteFragment) UnsafeCasts.unsafeCast(this));
        injector.injectQuareLinCompleteFragment(fragment);
    }

    @Override
    public android.content.Context getContext() {
        // Keeps normal fragment behaviour, a null context when detached, unless disableGetContext
        // was set when the wrapper was first built.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @androidx.annotation.CallSuper
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectIfNeeded();
    }

    @Override
    public android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater's context for this fragment means views inflated from its layouts
        // see the fragment-scoped wrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    // Double-checked locking so the component manager is created only once.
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

    @Override
    @androidx.annotation.CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A stored wrapper must lead back to the activity now attaching. The wrapper and the
        // injected fields are set only once, so reattaching to another activity would otherwise
        // keep the old ones.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNeeded();
    }

}
