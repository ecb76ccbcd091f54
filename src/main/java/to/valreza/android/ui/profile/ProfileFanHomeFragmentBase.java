/*
 * Base fragment that wraps the host context for Hilt and injects ProfileFanHomeFragment through
 * its fragment component. componentManager() builds the component manager lazily under a lock, and generatedComponent() returns
 * its component for injectFragment. Both onAttach overloads first set up baseContext once and then
 * inject once, with the injected flag as guard. getContext and onGetLayoutInflater hand out the
 * wrapped context rather than the raw one.
 */
package to.valreza.android.ui.profile;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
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

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ProfileFanHomeFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public ContextWrapper baseContext;

  /**
   * This flag is captured together with baseContext. When it is true, getContext keeps returning
   * the wrapper even after super.getContexgeneratedComponent() turns null.
   */
  public boolean disableGetContextFallback;

  public boolean injected = false;

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public final void initializeComponentContext() {
    // This runs only while baseContext is unset, so the first attach fixes both the wrapper and
    // the flag.
    if (baseContext == null) {
      baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void injectFragment() {
    if (!injected) {
      injected = true;
      ((ProfileFanHomeFragmentComponent) generatedComponent()).inject((ProfileFanHomeFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // With no host context this returns null unless the flag was set true at attach time.
    // Otherwise it builds the wrapper if needed and returns it.
    if (super.getContext() == null && !disableGetContextFallback) {
      return null;
    }
    initializeComponentContext();
    return baseContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @androidx.annotation.CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper baseContext = this.baseContext;
    // The condition passes on the first attach, or when FragmentComponentManager.d of the saved
    // wrapper is this same activity. The message says these fragments must not be retained.
    Preconditions.checkState(baseContext == null || FragmentComponentManager.findActivity(baseContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
        + "should not be retained.");
    initializeComponentContext();
    injectFragment();
  }

  @androidx.annotation.CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    injectFragment();
  }
}
