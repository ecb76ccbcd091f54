/*
 * Base fragment that prepares dependency injection for PendingPurchaseConfirmFragment before the
 * subclass uses its injected members. On attach it wraps the host context, gets the component
 * through a lazily built FragmentComponentManager, and injects the fragment once. getContext and
 * the layout inflater hand out wrapped contexts. The default view model factory goes through Hilt
 * so that injected view models can be created.
 */
package to.valreza.android.ui.pending.purchaseConfirm;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.annotation.MainThread;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PendingPurchaseConfirmFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  // Flag that indicates if the Fragment is injected or not.
  public boolean injected = false;

  public Hilt_PendingPurchaseConfirmFragment() {
    super();
  }

  /**
   * Passes the layout id to Fragment, so the subclass's view can be inflated from it without
   * overriding onCreateView.
   */
  public Hilt_PendingPurchaseConfirmFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /** Returns the component held by the component manager. */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /** Returns the ComponentManager used to create and hold the component. */
  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking. The volatile read skips the lock once the manager is set, and the
    // recheck under componentLock stops concurrent first calls from creating two managers.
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
      // The flag is set before inject runs, so the second onAttach overload, or any later attach,
      // does not inject again.
      injected = true;
      ((PendingPurchaseConfirmFragmentComponent) generatedComponent()).inject((PendingPurchaseConfirmFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null only while there is no base context and contextInjected is false; otherwise the
    // wrapper is built if needed and returned.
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
    // Wrapping comes before injection. Both calls guard themselves, so running them from both
    // onAttach overloads has no extra effect.
    initializeContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context wrapped around this fragment instead of the parent inflater's
    // plain context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @androidx.annotation.CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // True only when no wrapper exists yet, or when the existing wrapper resolves to the same
    // activity passed in now.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    injectIfNeeded();
  }
}
