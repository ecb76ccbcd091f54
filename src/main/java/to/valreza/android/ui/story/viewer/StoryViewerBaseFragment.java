/*
 * Connects the story viewer fragment to Hilt. On first attach it builds one context wrapper, notes
 * whether the host context can serve Hilt, and injects members through a FragmentComponentManager
 * created on demand. getContext and onGetLayoutInflater expose that wrapper, and view model
 * creation goes through Hilt's fragment factory.
 */
package to.valreza.android.ui.story.viewer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class StoryViewerBaseFragment extends androidx.fragment.app.Fragment
    implements GeneratedComponentManagerHolder {
  /**
   * Stays null until initializeContext runs and is never reset here, so every later attach shares
   * it.
   */
  public ContextWrapper contextWrapper;


  public boolean isHiltContextUsable;

  /**
   * Volatile so the check outside the lock in componentManager sees a completely built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public StoryViewerBaseFragment() {
 }

  public StoryViewerBaseFragment(int contentLayoutId) {
    super(contentLayoutId);
   }

  // Without a base context, the wrapped context is only handed out when the Hilt context is usable.
  @Override
  public Context getContext() {
    if (super.getContext() == null && !isHiltContextUsable) {
      return null;
    }
    // Trace: once detached, super.getContext() returns null while the flag is true, so this call
    // changes nothing and the earlier wrapper comes back.
    initializeContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory creates its own view models and defers to the standard factory given here for
    // all others.
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A second attach to another activity fails here, because the stored wrapper still refers to
    // the first activity.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeContext();
    
    injectIfNeeded();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    // Fragment's onAttach(Context) also calls onAttach(Activity) for an activity host, so both
    // overloads can run; the null check and the injected flag make the repeat harmless.
    initializeContext();
    
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }


  // Lazily creates the component manager with double-checked locking.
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

  public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
  }





  public final void initializeContext() {
    if (contextWrapper == null) {
      // Calls super.getContext() because this.getContext() would re-enter this method.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isHiltContextUsable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Injects the fragment's members only once.
  public void injectIfNeeded() {
    if (!injected) {
      // Marked before the injection call, so an injection that throws is not attempted again on a
      // later attach.
      injected = true;
      ((StoryViewerFragmentComponent) generatedComponent()).injectFragment(((StoryViewerFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  
  public boolean injected = false;
}
