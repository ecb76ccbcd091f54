/*
 * Base class for QuareLinMembershipPlanGeneratorFragment that connects it to Hilt. Attaching
 * wraps the host context in a component-aware wrapper, lazily builds the fragment component
 * manager, and injects the fragment exactly once through its injector interface. The wrapper is
 * then what getContext returns and what the layout inflater is cloned with, and view models come
 * through Hilt's fragment factory. None of the shared state is cleared on detach, so an instance
 * is meant to attach only to one activity.
 */
package to.valreza.android.ui.quareLin.membershipPlanGenerator;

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

public abstract class Hilt_QuareLinMembershipPlanGeneratorFragment extends Fragment implements GeneratedComponentManagerHolder {

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock;

    public ContextWrapper contextWrapper;

    public boolean disableGetContextFix;

    /**
     * Flipped to true before injectFragment runs, so a second attach callback skips injection.
     */
    public boolean injected;

    public Hilt_QuareLinMembershipPlanGeneratorFragment() {
        super();
        componentLock = new Object();
        injected = false;
    }

    public Hilt_QuareLinMembershipPlanGeneratorFragment(int contentLayoutId) {
        super(contentLayoutId);
        componentLock = new Object();
        injected = false;
    }

    public void inject() {
        if (!injected) {
            injected = true;
            QuareLinMembershipPlanGeneratorFragmentInjector injector = ((QuareLinMembershipPlanGeneratorFragmentInjector) (generatedComponent()));
            // The component is cast to the injector interface the fragment component installs.
            // this is cast to the subclass so its fields are the ones filled.
            injector.injectFragment(((QuareLinMembershipPlanGeneratorFragment) (UnsafeCasts.unsafeCast(this))));
        }
    }

    // Before attach, returns null unless the getContext fix is disabled.
    @Override
    public Context getContext() {
        // After detach, super.getContext() is null again, so this also returns null then, even
        // though contextWrapper is still set.
        if ((super.getContext() == null) && (!(disableGetContextFix))) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the fragment's default factory so view models in Hilt's key set are created from
        // the component, with the default factory kept as the fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A repeat attach is allowed only when the stored wrapper's activity is this activity; any
        // other activity fails the check instead of reusing stale injected state.
        Preconditions.checkState((contextWrapper == null) || (FragmentComponentManager.findActivity(contextWrapper) == activity), ("onAttach called multiple times with different Context! " + ("Hilt Fragments should not be retained."))) ;
        initializeComponentContext();
        inject();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // androidx's onAttach(Context) also calls onAttach(Activity) for activity hosts. The
        // wrapper null check and the injected flag make the second pass a no-op.
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapped for this fragment, so they can reach the fragment's
        // component.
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
            // Set alongside the wrapper on first initialization only; getContext reads it to
            // decide what to return when super.getContext() is null.
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
