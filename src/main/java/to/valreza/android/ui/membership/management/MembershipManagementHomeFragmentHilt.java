/*
 * Base fragment that wraps its host context and delivers dependencies to
 * MembershipManagementHomeFragment on attach. Both onAttach overloads build the wrapper through
 * ensureContextWrapper() and then call inject(), which acts only once per instance. getContext()
 * returns the wrapper, and onGetLayoutInflater() hands out an inflater cloned for this fragment.
 * n() lazily creates the component manager that t() and inject() rely on.
 */
package to.valreza.android.ui.membership.management;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.g_2;

import androidx.annotation.MainThread;

import uq.d_2;
import uq.f_2;
import uq.i_2;

public abstract class MembershipManagementHomeFragmentHilt extends Fragment implements d_2 {
    public ContextWrapper baseContext;

    public boolean disableGetContext;

    public volatile g_2 componentManager;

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
        // attach it holds only if g_2.d of the existing wrapper returns this same activity; the
        // message describes the case where it does not.
        f_2.d(
                wrappedActivity == null || g_2.d(wrappedActivity) == activity,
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
        // Views are inflated through a clone whose context is what g_2.c returns for this
        // fragment, not the original inflater's context.
        return cloned.cloneInContext(g_2.c(cloned, this));
    }

    @Override
    public final g_2 n(

    ) {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public g_2 createComponentManager(

    ) {
        return new g_2(this);
    }

    public final void ensureContextWrapper(

    ) {
        // The wrapper and disableGetContext are computed once, from the first context seen, and
        // are then reused for the rest of the fragment's life.
        if (baseContext == null) {
            baseContext = g_2.b(super.getContext(),

            this);
            disableGetContext = hq.a_2.a(super.getContext());
        }
    }

    public void inject(

    ) {
        if (!injected) {
            injected = true;
            ((MembershipManagementHomeFragmentInjector) t()).injectMembershipManagementHomeFragment((MembershipManagementHomeFragment) i_2.a(this));
        }
    }

    @Override
    public final Object t() {
        return n().t();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }
}
