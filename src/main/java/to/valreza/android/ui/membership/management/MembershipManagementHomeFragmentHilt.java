/*
 * Base fragment that wraps its host context and delivers dependencies to
 * MembershipManagementHomeFragment on attach. Both onAttach overloads build the wrapper through
 * ensureContextWrapper() and then call inject(), which acts only once per instance. getContext()
 * returns the wrapper, and onGetLayoutInflater() hands out an inflater cloned for this fragment.
 * componentManager() lazily creates the component manager that generatedComponent() and inject() rely on.
 */
package to.valreza.android.ui.membership.management;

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

public abstract class MembershipManagementHomeFragmentHilt extends Fragment implements GeneratedComponentManagerHolder {
    public ContextWrapper baseContext;

    public boolean disableGetContext;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public MembershipManagementHomeFragmentHilt() {
        super();
    }

    public MembershipManagementHomeFragmentHilt(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    @androidx.annotation.CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedActivity = baseContext;
        // The condition holds on the first attach, because baseContext is still null. On a later
        // attach it holds only if FragmentComponentManager.findActivity of the existing wrapper returns this same activity; the
        // message describes the case where it does not.
        Preconditions.checkState(
                wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    @androidx.annotation.CallSuper
    public void onAttach(Context context) {
        // In AndroidX, Fragment.onAttach(Context) also calls onAttach(Activity) when the host is
        // an activity, so both bodies can run in one attach. The null check in
        // ensureContextWrapper() and the injected flag make the repeat harmless.
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public Context getContext() {
        // This returns null when the fragment has no host context, unless disableGetContext was
        // set when the wrapper was built. In that case the stored wrapper is still returned, even
        // after the host context is gone.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        ensureContextWrapper();
        return baseContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloned = super.onGetLayoutInflater(savedInstanceState);
        // Views are inflated through a clone whose context is what FragmentComponentManager.createContextWrapper returns for this
        // fragment, not the original inflater's context.
        return cloned.cloneInContext(FragmentComponentManager.createContextWrapper(cloned, this));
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

    public FragmentComponentManager createComponentManager(

    ) {
        return new FragmentComponentManager(this);
    }

    public final void ensureContextWrapper(

    ) {
        // The wrapper and disableGetContext are computed once, from the first context seen, and
        // are then reused for the rest of the fragment's life.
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
            ((MembershipManagementHomeFragmentInjector) generatedComponent()).injectMembershipManagementHomeFragment((MembershipManagementHomeFragment) UnsafeCasts.unsafeCast(this));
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
