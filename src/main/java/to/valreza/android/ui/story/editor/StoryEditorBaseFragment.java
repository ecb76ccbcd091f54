/*
 * Connects the story editor fragment to Hilt. On attach it wraps the host context once, records
 * whether that context can serve Hilt, and injects members through a lazily built
 * FragmentComponentManager. The contexts and inflaters it hands out carry that wrapper, and its
 * view models come from Hilt's fragment factory.
 */
package to.valreza.android.ui.story.editor;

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

public abstract class StoryEditorBaseFragment extends androidx.fragment.app.Fragment
    implements GeneratedComponentManagerHolder {
  /**
   * Set once by initializeContext and never cleared here, so a later attach reuses the same
   * wrapper.
   */
  public ContextWrapper contextWrapper;


  public boolean isHiltContextUsable;

  /**
   * Volatile so the unlocked read in componentManager sees a fully built instance.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public StoryEditorBaseFragment() {
 }

  public StoryEditorBaseFragment(int contentLayoutId) {
    super(contentLayoutId);
   }

  // Without a base context, the wrapped context is only handed out when the Hilt context is usable.
  @Override
  public Context getContext() {
    if (super.getContext() == null && !isHiltContextUsable) {
      return null;
    }
    // Trace: after detach, super.getContext() is null but the flag is true, so initializeContext
    // does nothing and the cached wrapper is returned.
    initializeContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory serves its own view models and falls back to the standard factory passed
    // here.
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Attaching to a different activity fails this check, because the cached wrapper still points
    // at the first one.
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
    // Fragment's onAttach(Context) also calls onAttach(Activity) when the host is an activity, so
    // both paths may run; the null check and injected flag turn the second pass into a no-op.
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
      // Uses super.getContext() because this.getContext() calls back into this method.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isHiltContextUsable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Injects the fragment's members only once.
  public void injectIfNeeded() {
    if (!injected) {
      // Set before injecting, so an injection that throws is not retried on the next attach.
      injected = true;
      ((StoryEditorFragmentComponent) generatedComponent()).injectFragment(((StoryEditorFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  
  public boolean injected = false;
}
