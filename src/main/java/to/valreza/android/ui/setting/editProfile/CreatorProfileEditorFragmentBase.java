/*
 * Gives the creator profile editor settings fragment its injection plumbing. On attach it builds a
 * context wrapper from the host context once, then injects the fragment once through the component
 * of a lazily created manager. getContext hands out that wrapper instead of the raw context, and
 * the layout inflater is cloned onto the context g_2.c returns. The state shared across calls is
 * componentContext, contextReady, injected and componentManager.
 */
package to.valreza.android.ui.setting.editProfile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.g_2;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import hq.ContextCheck;

import uq.StateChecks;

/**
 * Abstract; inject casts this to SettingCreatorProfileEditorFragment, so the concrete subclass
 * must be that class.
 */
public abstract class CreatorProfileEditorFragmentBase extends Fragment implements uq.GeneratedComponentHolder {
    /** Constructor that defers the setting of the content view */
    public CreatorProfileEditorFragmentBase() {
    }

    /** Constructor to use when the content view is known */
    public CreatorProfileEditorFragmentBase(
            int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // On a repeat attach, g_2.d of the kept wrapper must be this activity; a first attach
        // passes because the wrapper is still null.
        StateChecks.checkState(
                wrapper == null || g_2.d(wrapper) == activity,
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
        if (componentContext == null) {
            componentContext = g_2.b(super.getContext(), this);
            contextReady = ContextCheck.isHiltWrapper(super.getContext());
        }
    }

    @Override
    public android.content.Context getContext() {
        // Before any attach the base context is null and contextReady is false, so null is
        // returned rather than a wrapper built over nothing.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning leaves the base inflater unchanged, while views inflated through this fragment
        // get the context from g_2.c.
        return inflater.cloneInContext(g_2.c(inflater, this));
    }

    public ContextWrapper componentContext;

    public boolean contextReady;

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    /** Injects this fragment through the generated component, only on the first call. */
    public void inject() {
        // The flag is set before the call, so each instance is injected once even though every
        // attach calls inject.
        if (!injected) {
            injected = true;
            ((CreatorProfileEditorFragmentComponent) generatedComponent())
                    .injectCreatorProfileEditorFragment(
                            (SettingCreatorProfileEditorFragment) uq.UncheckedCasts.unsafeCast(this));
        }
    }

    public volatile g_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return getComponentManager().t();
    }

    @Override
    public final g_2 getComponentManager() {
        if (componentManager == null) {
            // Double-checked locking: the second null check inside the lock keeps two threads from
            // each creating a manager.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public g_2 createComponentManager() {
        return new g_2(this);
    }
}
