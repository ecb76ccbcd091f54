/*
 * Wires QuareLinWelcomeMessageEditorFragment into Hilt. Attaching builds a wrapped context
 * once and then injects the fragment once through the fragment component. That component comes
 * from a FragmentComponentManager created lazily under a lock. getContext() returns the wrapper,
 * the layout inflater is cloned with a context built by FragmentComponentManager, and the default
 * view model factory is wrapped so that Hilt view models resolve.
 */
package to.valreza.android.ui.quareLin.welcomeMessageEditor;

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

public abstract class QuareLinWelcomeMessageEditorFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Created once by initContextWrapper and never replaced. onAttach(Activity) compares its
   * activity with each new host.
   */
  public ContextWrapper contextWrapper;

  /**
   * True when the first host context was a Hilt context. In that case getContext() still returns
   * the wrapper after super.getContext() turns null.
   */
  public boolean contextIsHilt;

  /**
   * volatile, so a manager assigned inside the lock is fully visible to threads reading it outside
   * the lock.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Flipped before injection so that injection happens once even when both onAttach overloads run
   * or injection re-enters.
   */
  public boolean injected = false;

  public QuareLinWelcomeMessageEditorFragmentBase() {
  }

  public QuareLinWelcomeMessageEditorFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * The unwrapped fragment must be a QuareLinWelcomeMessageEditorFragment. Any other
   * subclass throws ClassCastException at the cast on first attach.
   */
  public void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((QuareLinWelcomeMessageEditorFragmentComponent) generatedComponent()).injectFragment(((QuareLinWelcomeMessageEditorFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public Context getContext() {
    // For example, a fragment not yet attached has a null host context and contextIsHilt false, so
    // it returns null instead of wrapping a null base.
    if (super.getContext() == null && !contextIsHilt) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory handles view models present in its map and hands all others to the fragment's
    // default factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes when no wrapper exists yet or when the new activity is the wrapper's activity.
    // Reattaching to a different activity fails, since the cached wrapper and component would
    // still refer to the old activity.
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
    // Views inflated through this inflater receive the context FragmentComponentManager builds
    // from the inflater and this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the first check skips the lock once a manager exists, and the
    // second, inside the lock, keeps two racing threads from creating two managers.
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
      // Uses super.getContext() for the raw host context, because this class's getContext() calls
      // back into this method while contextWrapper is null and would recurse.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextIsHilt = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
