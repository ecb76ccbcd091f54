/*
 * Hilt base for LiveNoticeEditorDialogFragment, a bottom-sheet dialog typed by T. It builds a
 * context wrapper tied to the fragment's component, injects once through
 * LiveNoticeEditorDialogFragmentInjector.injectFragment, and routes getContext, the layout
 * inflater and the view model factory through that component. Both onAttach overloads must run
 * initializeContext before inject. onAttach(Activity) also refuses a later attach to a different
 * activity.
 */
package to.valreza.android.ui.live;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import to.valreza.android.ui.dialog.ValrezaBottomSheetDialogFragment;

public abstract class LiveNoticeEditorDialogFragmentBase<T> extends ValrezaBottomSheetDialogFragment<T> implements GeneratedComponentManagerHolder {
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean disableContextFix;
    /**
     * Guards inject, so repeated attach callbacks inject the fragment only once.
     */
    public boolean injected = false;

    public LiveNoticeEditorDialogFragmentBase(T defaultValue) {
        // defaultValue is passed straight to ValrezaBottomSheetDialogFragment and is not kept here.
        super(defaultValue);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking with the volatile field. The first, unlocked check is cheap, and
        // the locked second check stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final void initializeContext() {
        // Runs once: the wrapper and disableContextFix are fixed by the first context seen, and
        // later calls do nothing.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((LiveNoticeEditorDialogFragmentInjector) generatedComponent()).injectFragment((LiveNoticeEditorDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    // Stays null while detached unless the context fix is disabled.
    @Override
    public Context getContext() {
        if (super.getContext() == null && !this.disableContextFix) {
            return null;
        }
        // When disableContextFix is true, detachment no longer returns null. The wrapper from the
        // earlier attach is returned instead, since that flag is only set after componentContext
        // exists.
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
        // The inflater is cloned with a component-backed wrapper, so views inflated by this
        // fragment see the fragment's bindings through their context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        boolean sameActivity = false;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // With no earlier wrapper, any activity is accepted. After that, the activity found from
        // the wrapper must be the same instance as the new host.
        if (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity) {
            sameActivity = true;
        }
        // Throws with this message when the fragment is reattached to a different activity.
        // Injection then never runs for that attach.
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }
}
