/*
 * Base fragment that wraps its host context and delivers dependencies to
 * MembershipPlanManagementPopularCreatorListFragment on attach. Each onAttach overload first
 * ensures the wrapper exists, then calls inject(), which acts only once. getContext() and
 * onGetLayoutInflater() expose the wrapped context instead of the raw one. n() creates the
 * component manager on first use and reuses it for t() and injection.
 */
package to.valreza.android.ui.membership.management.popularCreatorList;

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

public abstract class PopularCreatorListFragmentHilt extends Fragment implements d_2 {
    public ContextWrapper baseContext;

    public boolean disableGetContext;

    public volatile g_2 componentManager;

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
        // only if g_2.d of the stored wrapper returns the activity now being attached; otherwise
        // it carries the message about a retained fragment.
        f_2.d(
                wrappedActivity == null || g_2.d(wrappedActivity) == activity,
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
        return cloned.cloneInContext(g_2.c(cloned, this));
    }

    @Override
    public final g_2 n(

    ) {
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

    public g_2 createComponentManager(

    ) {
        return new g_2(this);
    }

    public final void ensureContextWrapper(

    ) {
        // The wrapper and flag come from the first context seen and are never recomputed, so a
        // later attach keeps the original wrapper.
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
            ((PopularCreatorListFragmentInjector) t()).injectPopularCreatorListFragment((MembershipPlanManagementPopularCreatorListFragment) i_2.a(this));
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
