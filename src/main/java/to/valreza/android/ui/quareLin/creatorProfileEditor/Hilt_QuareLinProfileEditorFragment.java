/*
 * Base class that gives QuareLinProfileEditorFragment Hilt injection. On attach it builds a
 * fragment-bound context wrapper once and injects members once via
 * QuareLinProfileEditorFragmentInjector. getContext returns that wrapper, and the layout
 * inflater is cloned around a matching wrapper. The component manager is created lazily under a
 * lock, and the default ViewModel factory is routed through Hilt.
 */
package to.valreza.android.ui.quareLin.creatorProfileEditor;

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

public abstract class Hilt_QuareLinProfileEditorFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Null until initializeComponentContext first runs; it is not replaced afterwards.
   */
  public ContextWrapper componentContext;

  public boolean disableGetContextFix;

  /**
   * Volatile so a thread passing the unlocked check in componentManager sees a completely
   * constructed manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Guards against double injection, since attaching to an activity runs both onAttach overloads
   * and each calls inject.
   */
  public boolean injected = false;

  public Hilt_QuareLinProfileEditorFragment() {
    super();
  }

  public Hilt_QuareLinProfileEditorFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Injects this fragment's members, at most once.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((QuareLinProfileEditorFragmentInjector) generatedComponent()).injectFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Once detached, report no context unless the getContext fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // Lazily creates the wrapper in case getContext runs before onAttach.
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory serves view models in its map, such as QuareLinProfileEditorViewModel,
    // and defers to the platform factory otherwise.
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
    // Views inflated through this clone get a context tied to this fragment, so they can be
    // injected from the fragment component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // Second null check inside the lock ensures only one manager is ever created, even if two
      // threads race.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Invoked once, from componentManager, while holding componentManagerLock.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      // The get-context flag is read from the unwrapped context in this same first pass and stays
      // fixed afterwards.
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
