/*
 * Wires the celebrity audio call settings fragment into dependency injection. The first attach
 * builds a context wrapper from the host context and then injects the fragment through the
 * component of a lazily created manager; every later attach finds both steps already done.
 * getContext returns the wrapper rather than the raw host context, and inflation goes through the
 * context FragmentComponentManager.createContextWrapper supplies.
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
 * inject casts this to CelebAudioCallSettingFragment, so that must be the concrete subclass.
 */
public abstract class CelebAudioCallSettingFragmentBase extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /** Constructor that defers the setting of the content view */
    public CelebAudioCallSettingFragmentBase() {
    }

    /** Constructor to use when the content view is known */
    public CelebAudioCallSettingFragmentBase(
            int contentLayoutId) {
        // Passes the layout id up so the base Fragment inflates that layout itself.
        super(contentLayoutId);
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // A repeat attach to another activity fails here: FragmentComponentManager.findActivity of the old wrapper must be the new
        // activity, while a first attach skips the test because the wrapper is null.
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
            // Read from the base context at the moment the wrapper is built and never updated
            // afterwards.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public android.content.Context getContext() {
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning keeps the base inflater unchanged while inflation through this fragment uses the
        // context FragmentComponentManager.createContextWrapper returns.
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
            // Set before injecting, so the member injection runs once even though both attach
            // overloads call inject.
            injected = true;
            ((CelebAudioCallSettingComponent) generatedComponent())
                    .injectCelebAudioCallSettingFragment(

                            (CelebAudioCallSettingFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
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
