/*
 * Gives WithdrawInputBankKrFragment Hilt injection. Either onAttach overload first calls
 * initializeComponentContext and then inject, which asks the lazily built component, cast to
 * WithdrawInputBankKrFragmentComponent, to inject this fragment once. getContext returns the
 * wrapped context, and the layout inflater is cloned onto a fresh wrapper so inflated views see
 * the fragment's component. The default ViewModel factory is replaced by Hilt's.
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
 * Base class extended by {@link WithdrawInputBankKrFragment} that injects it through Hilt.
 */
public abstract class WithdrawInputBankKrFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  /**
   * Set alongside contextWrapper, from the FragmentGetContextFix flag. getContext reads it to
   * choose between null and the wrapper when the plain context is missing.
   */
  public boolean hasBaseContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public WithdrawInputBankKrFragmentBase(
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
      ((WithdrawInputBankKrFragmentComponent) generatedComponent())
          .injectWithdrawInputBankKrFragment(UnsafeCasts.<WithdrawInputBankKrFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Example: after detach, super.getContext() is null. The result is null if the flag is false,
    // and the earlier wrapper if it is true.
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
    // Checks that a repeated attach targets the same activity the existing wrapper was built on,
    // since neither the wrapper nor the injection is redone.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final Object generatedComponent() {

    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The first caller creates the manager while holding componentLock. Every later caller reads
    // the volatile field without locking.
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
