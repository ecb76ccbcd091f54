/*
 * Wires QuareLinPostEditorFragment into Hilt. On attach it wraps the host context once, then
 * injects the fragment once through a component obtained from a FragmentComponentManager that is
 * created lazily under a lock. getContext() and the layout inflater both hand out contexts built
 * by FragmentComponentManager. The default view model factory is wrapped so that Hilt view models
 * resolve. The wrapper must exist before getContext() returns non-null.
 */
package to.valreza.android.ui.quareLin.postEdtior;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class QuareLinPostEditorFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Built once by initContextWrapper and kept afterwards. onAttach(Activity) checks every later
   * attach against this wrapper's activity.
   */
  public ContextWrapper contextWrapper;

  /**
   * Records whether the original host context was a Hilt context. When true, getContext() keeps
   * returning the wrapper even after super.getContext() becomes null.
   */
  public boolean contextIsHilt;

  /**
   * volatile, so the double-checked lock in componentManager() publishes a fully built manager to
   * other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before injection starts, so a second onAttach overload or a re-entrant call skips
   * injection.
   */
  public boolean injected = false;

  public QuareLinPostEditorFragmentBase() {
  }

  public QuareLinPostEditorFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * The cast requires the unwrapped object to be a QuareLinPostEditorFragment. Any other
   * subclass throws ClassCastException on first attach.
   */
  public void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((QuareLinPostEditorFragmentComponent) generatedComponent()).injectFragment(((QuareLinPostEditorFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public Context getContext() {
    // For example, before any attach super.getContext() is null and contextIsHilt is false, so
    // null is returned and no wrapper is built on a null base.
    if (super.getContext() == null && !contextIsHilt) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory serves view models registered in its map and defers to the fragment's default
    // factory for the rest.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes on the first attach, when no wrapper exists yet, or when the activity matches the one
    // behind the cached wrapper. Attaching to another activity fails, because the cached wrapper
    // and component still belong to the old one.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectIfNeeded();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a context built by FragmentComponentManager from the inflater and
    // this fragment, so views inflated here receive that context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The outer check avoids locking once the manager exists. The inner check stops two threads
    // that both saw null from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Overridable hook. componentManager() calls it at most once per instance.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      // Reads the raw host context through super.getContext(). This class's getContext() calls
      // initContextWrapper, so using it here would recurse while contextWrapper is still null.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextIsHilt = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
