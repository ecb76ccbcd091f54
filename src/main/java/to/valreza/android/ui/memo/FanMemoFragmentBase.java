/*
 * Gives FanMemoFragment, built on BaseFragment, member injection and a component-aware context. On
 * attach it wraps the host context once, checks that a reattach targets the same activity, and
 * injects members through the component of a lazily created manager. getContext and the layout
 * inflater hand out wrapped contexts, and the default view model factory goes through Hilt's
 * fragment factory.
 */
package to.valreza.android.ui.memo;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class FanMemoFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Created at most once, in componentManager(); it is volatile so the unlocked first read there
   * sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public ContextWrapper contextWrapper;

  /**
   * Read by getContext: when true, the wrapper is still returned after the host context has become
   * null.
   */
  public boolean disableGetContextFix;

  public boolean injected = false;

  public FanMemoFragmentBase() {
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  // Wraps the host context once so that lookups go through the Hilt context
  public final void createContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before the first attach, super.getContext() is null and the flag is false by default, so
    // this returns null rather than building a wrapper around no context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    createContextWrapper();
    return contextWrapper;
  }

  // Members are injected only on the first attach
  public void injectIfNecessary() {
    if (!injected) {
      // Both onAttach overloads call this method, so the flag limits injection to a single run per
      // instance.
      injected = true;
      ((FanMemoFragmentInjector) this.generatedComponent()).inject(UnsafeCasts.<FanMemoFragment>unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrapper = contextWrapper;
    // A wrapper left from an earlier attach must belong to this same activity; otherwise the state
    // check fails with the message shown.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    createContextWrapper();
    injectIfNecessary();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    createContextWrapper();
    injectIfNecessary();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Views inflated through the clone get a context built around this inflater and fragment, not
    // the plain host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // The recheck inside the lock stops two threads that both saw null from each creating a
      // manager.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory(
      ) {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
