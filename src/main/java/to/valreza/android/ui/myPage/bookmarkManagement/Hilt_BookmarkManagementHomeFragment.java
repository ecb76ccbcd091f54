/*
 * Base fragment that prepares dependency injection for BookmarkManagementHomeFragment. On attach
 * it wraps the host context, gets the fragment's component through a lazily created
 * FragmentComponentManager, and injects the fragment exactly once. getContext and the layout
 * inflater both return wrapped contexts. The default view model factory is routed through Hilt so
 * that injected view models can be resolved.
 */
package to.valreza.android.ui.myPage.bookmarkManagement;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.annotation.MainThread;

public abstract class Hilt_BookmarkManagementHomeFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  // Flag that indicates if the Fragment is injected or not.
  public boolean injected = false;

  /** Returns the component held by the component manager. */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /** Returns the ComponentManager used to create and hold the component. */
  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking. The volatile field lets later calls skip the lock, and the second
    // check under componentLock keeps two racing threads from building two managers.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager {@link FragmentComponentManager}.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public ContextWrapper contextWrapper;

  // Lets getContext() build the wrapper even while the base context is null.
  public boolean contextInjected;

  public final void initializeContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void injectIfNeeded() {
    if (!injected) {
      // The flag is set before inject runs, so the second onAttach overload, or a later attach,
      // never injects again.
      injected = true;
      ((BookmarkManagementHomeFragmentComponent) generatedComponent()).inject((BookmarkManagementHomeFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // With no base context and contextInjected false, this returns null like an unattached
    // fragment; otherwise it builds the wrapper on demand.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories
        .getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @androidx.annotation.CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    // The context is wrapped first, then injection runs. Both steps guard themselves, so the two
    // onAttach overloads can each call them safely.
    initializeContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment get a context wrapped around the fragment instead of the
    // bare inflater context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @androidx.annotation.CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // The condition holds only when no wrapper exists yet, or when the existing wrapper's activity
    // is this same activity.
    dagger.hilt.internal.Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    injectIfNeeded();
  }
}
