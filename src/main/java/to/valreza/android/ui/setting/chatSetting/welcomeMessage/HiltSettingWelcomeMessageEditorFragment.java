/*
 * Gives the welcome-message editor fragment Hilt field injection on top of a plain androidx
 * Fragment. Attaching runs initializeComponentContext and then inject, and inject casts
 * generatedComponent to SettingWelcomeMessageEditorFragmentInjector. getContext and
 * onGetLayoutInflater hand out wrappers carrying the fragment's component, so context lookups and
 * inflated views resolve against it. The wrapper and flags are set once; the component manager is
 * created lazily under a lock.
 */
package to.valreza.android.ui.setting.chatSetting.welcomeMessage;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltSettingWelcomeMessageEditorFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Set on the first call to initializeComponentContext that finds it null, and never replaced
     * afterwards.
     */
    public ContextWrapper componentContext;

    /**
     * If the host context carried the Hilt context, getContext goes on returning the wrapper after
     * the host context is gone.
     */
    public boolean contextInjected;

    /**
     * Volatile so that the unlocked first check in getComponentManager reads a fully constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Guards against double injection, since both onAttach overloads call inject.
     */
    public boolean injected = false;

    public HiltSettingWelcomeMessageEditorFragment() {
        super();
    }

    public HiltSettingWelcomeMessageEditorFragment(int contentLayoutId) {
        // The layout id goes straight to Fragment; injection still waits for attach.
        super(contentLayoutId);
    }

    /**
     * Inject the Fragment when a valid {@link android.content.Context} exists
     * and only inject once.
     */
    public void inject() {
        if (!injected) {
            // The flag is raised before the component call, so any nested or repeated call skips
            // injection.
            injected = true;
            ((SettingWelcomeMessageEditorFragmentInjector) generatedComponent()).injectSettingWelcomeMessageEditorFragment(
                    (SettingWelcomeMessageEditorFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null only while there is no host context and no Hilt context was recorded;
        // otherwise the wrapper is returned.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        // Lazily builds the wrapper in case getContext is called before onAttach has run.
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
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
        // Wraps the inflater itself, so views inflated for this fragment get a context that
        // exposes the fragment component.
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
            // The lock is taken only on the slow path, while the manager is still unset, and at
            // most one manager is stored.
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

    public final void initializeComponentContext() {
        // Later calls leave both the wrapper and contextInjected unchanged.
        if (componentContext == null) {
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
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
        // A null wrapper means a first attach and passes the check. An existing wrapper must point
        // to this same activity, or checkState fails with the retained-fragment message.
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
