/*
 * Gives WithdrawBalanceFragment Hilt injection and a context that carries the fragment's
 * component. Both onAttach overloads build the wrapped context once and then inject once, guarded
 * by the injected flag. getContext returns the wrapper, and onGetLayoutInflater returns an
 * inflater cloned onto a new wrapper. The component manager is created lazily under a lock and is
 * shared by generatedComponent and inject.
 */
package to.valreza.android.ui.withdraw;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

/**
 * Base class extended by {@link WithdrawBalanceFragment} that injects it through Hilt.
 */
public abstract class WithdrawBalanceFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  /**
   * Set from FragmentGetContextFix when the wrapper is first built. getContext uses it to decide
   * whether to keep returning the wrapper once the fragment's own context is gone.
   */
  public boolean hasBaseContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public WithdrawBalanceFragmentBase(
      ) {

  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  // Surround the access of hasBaseContext and contextWrapper with a null check
  // since contextWrapper never changes once it has been set.
  public final void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((WithdrawBalanceFragmentComponent) generatedComponent())
          .injectWithdrawBalanceFragment(UnsafeCasts.<WithdrawBalanceFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null before attach, and after detach unless hasBaseContext is set. When the flag is
    // set, the wrapper built earlier is returned instead.
    if (super.getContext() == null && !hasBaseContext) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = contextWrapper;
    // Rejects attaching to a different activity. If a wrapper already exists, the activity it
    // wraps must be the one passed in, because the wrapper and the injected component are kept
    // from the first attach.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned onto a wrapper so that views this fragment inflates can also reach
    // its component.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final Object generatedComponent() {

    return componentManager().generatedComponent();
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
}
