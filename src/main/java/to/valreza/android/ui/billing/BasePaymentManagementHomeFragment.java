/*
 * Connects the fragment to Hilt. Attaching builds a context wrapper tied to this fragment, then
 * injects the concrete PaymentManagementHomeFragment once through the fragment component from a
 * lazily created FragmentComponentManager. getContext and onGetLayoutInflater return the wrapped
 * context, so lookups and inflated views reach the fragment's component. Both onAttach overloads
 * set up the wrapper before inject(), and the Activity overload also rejects a repeat attach to a
 * different activity.
 */
package to.valreza.android.ui.billing;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import androidx.fragment.app.Fragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BasePaymentManagementHomeFragment extends Fragment implements GeneratedComponentManagerHolder {

  /**
   * Built once from the base context and never cleared, which lets the Activity onAttach compare a
   * later host against it.
   */
  public ContextWrapper componentContext;

  public boolean contextInitialized;

  /**
   * Returns the component manager. This method can be overridden to change the creation behavior.
   */
  public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext =
          dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(
              super.getContext(), this);
      // Records the FragmentGetContextFix flag. When it is true, getContext keeps returning the
      // wrapper after the base context has gone.
      contextInitialized = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // While detached the base context is null, so this returns null unless the flag above is true.
    // For example, after detach with the flag false the result is null, and with the flag true it
    // is the wrapper built on attach.
    if (super.getContext() == null && !contextInitialized) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned around a wrapper of itself, so views inflated from it see this
    // fragment's component.
    return result.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Returns the component manager, creating it on first use.
   */
  @Override
  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // The second check under the lock stops racing callers from creating two managers.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // Once the wrapper exists, it must wrap this same activity. A fragment kept across an activity
    // change fails here instead of injecting again.
    Preconditions.checkState(componentContext == null ||
        dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
        + "should not be retained.");

    initializeComponentContext();
    inject();
  }

  public boolean injected = false;

  public void inject() {
    if (!injected) {
      // The flag is set first, so the second onAttach overload does not inject a second time; the
      // cast assumes this is a PaymentManagementHomeFragment.
      injected = true;
      ((PaymentManagementHomeFragmentComponent)generatedComponent()).inject((PaymentManagementHomeFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
