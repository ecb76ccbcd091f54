/*
 * Base class that gives QuareLinCompleteAllFragment Hilt injection. Whichever onAttach
 * overload runs builds a context wrapper tied to this fragment once, then injects members once
 * through the entry point. getContext and the layout inflater both hand out such wrappers, so
 * views and lookups see the fragment's component. The component manager is created lazily and
 * shared across threads, and the default ViewModel factory is routed through Hilt.
 */
package to.valreza.android.ui.quareLin.completeAll;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_QuareLinCompleteAllFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Stays null until the first initializeComponentContext call; after that it is never replaced.
   */
  public ContextWrapper componentContext;

  public boolean disableGetContextFix;

  /**
   * Volatile so the unlocked null check in componentManager sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Needed because an androidx Fragment attached to an activity runs both onAttach overloads, and
   * each one calls inject.
   */
  public boolean injected = false;

  public Hilt_QuareLinCompleteAllFragment() {
    super();
  }

  public Hilt_QuareLinCompleteAllFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Injects this fragment's members, at most once.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((QuareLinCompleteAllFragmentInjector) generatedComponent()).injectFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Once detached, report no context unless the getContext fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // Builds the wrapper here as well, so a getContext call made before onAttach still returns it.
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the stock factory so view models registered in Hilt's map are built by Hilt, and
    // others fall back to the platform factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflating with this clone gives views a context carrying this fragment, letting injected
    // views reach the fragment component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // Double-checked locking: only the first thread through creates the manager; the rest reuse
      // it.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Called once, from componentManager, under the lock.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      // The flag is read in the same step from the unwrapped context, so getContext uses the value
      // captured on first initialisation.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The fragment must not be attached again to a different activity.
    ContextWrapper wrappedContext = componentContext;
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
