/*
 * Base fragment that wraps its host context and delivers dependencies to
 * MembershipPlanManagementPopularCreatorListFragment on attach. Each onAttach overload first
 * ensures the wrapper exists, then calls inject(), which acts only once. getContext() and
 * onGetLayoutInflater() expose the wrapped context instead of the raw one. componentManager() creates the
 * component manager on first use and reuses it for generatedComponent() and injection.
 */
package to.valreza.android.ui.membership.management.popularCreatorList;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.annotation.MainThread;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class PopularCreatorListFragmentHilt extends Fragment implements GeneratedComponentManagerHolder {
    public ContextWrapper baseContext;

    public boolean disableGetContext;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public PopularCreatorListFragmentHilt() {
        super();
    }

    public PopularCreatorListFragmentHilt(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    @androidx.annotation.CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedActivity = baseContext;
        // This passes on the first attach, when baseContext is still null. Afterwards it passes
        // only if FragmentComponentManager.findActivity of the stored wrapper returns the activity now being attached; otherwise
        // it carries the message about a retained fragment.
        Preconditions.checkState(
                wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    @androidx.annotation.CallSuper
    public void onAttach(Context context) {
        // When hosted by an activity, AndroidX's onAttach(Context) also calls onAttach(Activity),
        // so this work can be requested twice. The null check in ensureContextWrapper() and the
        // injected flag make the second pass do nothing.
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public Context getContext() {
        // For example, after detach super.getContext() is null. With disableGetContext false this
        // returns null; with it true, the old wrapper is still returned.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        ensureContextWrapper();
        return baseContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloned = super.onGetLayoutInflater(savedInstanceState);
        return cloned.cloneInContext(FragmentComponentManager.createContextWrapper(cloned, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The volatile read lets callers skip the lock once a manager exists, and the re-check
        // under the lock makes sure only one manager is ever created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager(

    ) {
        return new FragmentComponentManager(this);
    }

    public final void ensureContextWrapper(

    ) {
        // The wrapper and flag come from the first context seen and are never recomputed, so a
        // later attach keeps the original wrapper.
        if (baseContext == null) {
            baseContext = FragmentComponentManager.createContextWrapper(super.getContext(),

            this);
            disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject(

    ) {
        if (!injected) {
            injected = true;
            ((PopularCreatorListFragmentInjector) generatedComponent()).injectPopularCreatorListFragment((MembershipPlanManagementPopularCreatorListFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
