package to.valreza.android.ui.chat;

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

/**
 * Connects the chat list fragment to Hilt. On attach it wraps the base context with this fragment,
 * then injects the concrete ChatListFragment once through the component of a
 * FragmentComponentManager that is created on first use. getContext and onGetLayoutInflater return
 * that wrapper, so inflated views and lookups reach the fragment component. Both onAttach
 * overloads build the wrapper before inject(), and the Activity overload also rejects being
 * attached again to a different activity.
 */
public abstract class BaseChatListFragment extends Fragment implements GeneratedComponentManagerHolder {

  /**
   * Created on the first attach and never reset, so a later attach can be checked against the
   * activity it wraps.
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
      // Keeps the FragmentGetContextFix flag. When it is true, getContext goes on returning the
      // wrapper after the base context is gone.
      contextInitialized = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // The base context is null only while detached. Then the result is null, unless the flag above
    // is true, in which case the wrapper from the last attach is returned.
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
    // The clone uses a wrapper of the inflater itself, so views it creates resolve against this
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
          // Checked again under the lock, so two threads that both found null do not each create a
          // manager.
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

    // With a wrapper already in place, the new activity must be the one it wraps. A fragment
    // retained across an activity change fails here rather than being injected again.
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
      // The flag is set before the component call, so the second onAttach overload skips
      // injection; the cast assumes this is a ChatListFragment.
      injected = true;
      ((ChatListFragmentComponent)generatedComponent()).inject((ChatListFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
