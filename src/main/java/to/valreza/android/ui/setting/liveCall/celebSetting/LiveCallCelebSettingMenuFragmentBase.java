/*
 * Wires the live call celebrity settings menu fragment into dependency injection. Attach builds a
 * context wrapper once, then injects once through a component taken from a manager created on
 * first demand under a lock. getContext returns that wrapper, inflation uses the context from
 * FragmentComponentManager.createContextWrapper, and the default ViewModel factory is DefaultViewModelFactories.getFragmentFactory given this fragment and the superclass
 * factory.
 */
package to.valreza.android.ui.setting.liveCall.celebSetting;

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
 * Abstract; inject casts this to LiveCallCelebSettingMenuFragment, which must therefore be the
 * subclass.
 */
public abstract class LiveCallCelebSettingMenuFragmentBase extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /** Constructor that defers the setting of the content view */
    public LiveCallCelebSettingMenuFragmentBase() {
    }

    /** Constructor to use when the content view is known */
    public LiveCallCelebSettingMenuFragmentBase(
            int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Captured before ensureComponentContext can set it, so the check sees only a wrapper left
        // from an earlier attach.
        ContextWrapper wrapper = componentContext;
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        // Wrapper before injection; both are guarded, so repeats from either overload do nothing.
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
        // Returns null only while no base context exists and no context ever passed
        // FragmentGetContextFix.isFragmentGetContextFixDisabled; otherwise the wrapper, built on demand if still missing.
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
        if (!injected) {
            injected = true;
            ((LiveCallCelebSettingMenuComponent) generatedComponent())
                    .injectLiveCallCelebSettingMenuFragment(

                            (LiveCallCelebSettingMenuFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards inject and is never reset in this class, so re-attaching does not inject again.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            // Entered only while no manager exists; the inner check keeps a second thread from
            // replacing one created meanwhile.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Called only from inside the lock in getComponentManager.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }
}
