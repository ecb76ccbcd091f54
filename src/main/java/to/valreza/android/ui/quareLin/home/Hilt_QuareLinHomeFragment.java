/*
 * Base class for QuareLinHomeFragment that connects the fragment to Hilt. On attach it wraps
 * the host context, creates the fragment component manager on first use, and injects the fragment
 * once through QuareLinHomeFragmentInjector. After that, getContext and the layout inflater
 * hand out the wrapper instead of the raw host context. The component manager, the wrapper and the
 * injected flag are each set once per instance and never reset.
 */
package to.valreza.android.ui.quareLin.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_QuareLinHomeFragment extends Fragment implements GeneratedComponentManagerHolder {

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock;

    public ContextWrapper contextWrapper;

    public boolean disableGetContextFix;

    /**
     * Set before injection runs, so a repeated attach callback returns early. It is never cleared,
     * which is why onAttach(Activity) refuses a reattach to a different activity.
     */
    public boolean injected;

    public Hilt_QuareLinHomeFragment() {
        super();
        componentLock = new Object();
        injected = false;
    }

    public Hilt_QuareLinHomeFragment(int contentLayoutId) {
        super(contentLayoutId);
        componentLock = new Object();
        injected = false;
    }

    public void inject() {
        if (!injected) {
            injected = true;
            // The cast works because the fragment component installs this entry point. Casting
            // this to the subclass makes the injector fill the subclass's fields.
            QuareLinHomeFragmentInjector injector = ((QuareLinHomeFragmentInjector) (generatedComponent()));
            injector.injectFragment(((QuareLinHomeFragment) (UnsafeCasts.unsafeCast(this))));
        }
    }

    // Before attach, returns null unless the getContext fix is disabled.
    @Override
    public Context getContext() {
        if ((super.getContext() == null) && (!(disableGetContextFix))) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // On a repeat attach, the existing wrapper must belong to the same activity. Otherwise the
        // fragment would keep a wrapper and injected fields tied to the old activity, so the check
        // fails instead.
        Preconditions.checkState((contextWrapper == null) || (FragmentComponentManager.findActivity(contextWrapper) == activity), ("onAttach called multiple times with different Context! " + ("Hilt Fragments should not be retained."))) ;
        initializeComponentContext();
        inject();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // androidx's onAttach(Context) also calls onAttach(Activity) when the host is an activity,
        // so both overrides run. The null check in initializeComponentContext and the injected
        // flag keep the work to a single pass.
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a wrapper makes views inflated by this fragment see the
        // fragment's component context rather than the bare host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized(componentLock) {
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
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Both fields are set together, and only on the first call. Later calls keep the first
            // wrapper even if the host context changes.
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
