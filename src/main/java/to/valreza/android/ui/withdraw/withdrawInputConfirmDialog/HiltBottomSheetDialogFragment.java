/*
 * Adds Hilt injection to a ValrezaBottomSheetDialogFragment, for use as the base of
 * WithdrawConfirmBankKrDialogFragment. On attach, it wraps the host context through
 * FragmentComponentManager and then injects the fragment once, using the component object returned
 * by generatedComponent(). componentManager() creates the component manager lazily under a lock and shares it for the fragment's
 * lifetime. getContext, the layout inflater and the default ViewModel factory all return versions
 * built from that wrapper or from Hilt. initComponentContext must run before inject, and both are
 * guarded so that a repeated attach creates nothing new.
 */
package to.valreza.android.ui.withdraw.withdrawInputConfirmDialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.annotation.MainThread;

import to.valreza.android.ui.dialog.ValrezaBottomSheetDialogFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that sets up component injection for {@link WithdrawConfirmBankKrDialogFragment}.
 */
public abstract class HiltBottomSheetDialogFragment<T> extends ValrezaBottomSheetDialogFragment<T> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    public ContextWrapper componentContext;
    public boolean allowDetachedContext;
    /**
     * Declared volatile so the unlocked null check in componentManager() sees a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public HiltBottomSheetDialogFragment(T defaultValue) {
        super(defaultValue);
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once the manager is set, and the
        // inner check stops two threads that both saw null from creating two managers.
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

    public final void initComponentContext() {
        // Only the first call builds the wrapper and reads allowDetachedContext. Later calls,
        // including those from a second attach, keep the first values.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            allowDetachedContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        // The flag keeps injection to at most once, because both onAttach overloads call inject.
        if (!injected) {
            injected = true;
            ((WithdrawConfirmBankKrDialogFragment_GeneratedInjector) generatedComponent())
                    .injectFragment((WithdrawConfirmBankKrDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // While the fragment has no host context, null is returned unless allowDetachedContext was
        // set when the wrapper was first built.
        if (super.getContext() == null && !allowDetachedContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @androidx.annotation.CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a context wrapped for this fragment, the same kind of
        // wrapper that getContext returns.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    @androidx.annotation.CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // The condition passed here holds when no wrapper exists yet or when the existing wrapper
        // belongs to this same activity. The message describes the case where the fragment is
        // attached again to a different activity.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }
}
