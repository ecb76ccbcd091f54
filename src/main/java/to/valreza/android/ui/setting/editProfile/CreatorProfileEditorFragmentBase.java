/*
 * Gives the creator profile editor settings fragment its injection plumbing. On attach it builds a
 * context wrapper from the host context once, then injects the fragment once through the component
 * of a lazily created manager. getContext hands out that wrapper instead of the raw context, and
 * the layout inflater is cloned onto the context FragmentComponentManager.createContextWrapper returns. The state shared across calls is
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

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

/**
 * Abstract; inject casts this to SettingCreatorProfileEditorFragment, so the concrete subclass
 * must be that class.
 */
public abstract class CreatorProfileEditorFragmentBase extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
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
        // On a repeat attach, FragmentComponentManager.findActivity of the kept wrapper must be this activity; a first attach
        // passes because the wrapper is still null.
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
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
        // get the context from FragmentComponentManager.createContextWrapper.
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
        // The flag is set before the call, so each instance is injected once even though every
        // attach calls inject.
        if (!injected) {
            injected = true;
            ((CreatorProfileEditorFragmentComponent) generatedComponent())
                    .injectCreatorProfileEditorFragment(
                            (SettingCreatorProfileEditorFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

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

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }
}
