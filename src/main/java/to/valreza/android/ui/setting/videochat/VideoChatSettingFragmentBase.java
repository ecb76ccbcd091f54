/*
 * Gives the video chat setting fragment its Hilt setup. On attach it wraps the host context in a
 * component context, then injects the concrete fragment once through its fragment component. A
 * lazily built component manager behind a lock is shared by generatedComponent, injectIfNeeded and
 * the inflater wrapping. Wrapping must precede injection, and getContext and onGetLayoutInflater
 * expose only wrapped contexts.
 */
package to.valreza.android.ui.setting.videochat;

public abstract class VideoChatSettingFragmentBase extends androidx.fragment.app.Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Volatile so another thread's unlocked read in getComponentManager sees a fully constructed
   * manager.
   */
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  public final java.lang.Object componentLock = new java.lang.Object();

  /**
   * Set before inject so that, when both onAttach overloads run, injection happens only once.
   */
  public boolean injected = false;

  public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  public android.content.ContextWrapper componentContext;

  public boolean disableGetContextFix;

  /**
   * Guarded by the null check, so the wrapper and the flag are taken from the first attach and
   * never replaced.
   */
  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((to.valreza.android.ui.setting.videochat.VideoChatSettingFragmentComponent) this.generatedComponent()).inject((to.valreza.android.ui.setting.videochat.VideoChatSettingFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @java.lang.Override
  public android.content.Context getContext() {
    // Once detached, no context is returned unless the fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // super.onAttach runs before onAttach's own setup, so a getContext call inside it creates the
    // wrapper here.
    initializeComponentContext();
    return componentContext;
  }

  @java.lang.Override
  public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @androidx.annotation.CallSuper()
  @java.lang.Override
  public void onAttach(android.content.Context context) {
    super.onAttach(context);
    initializeComponentContext();
    injectIfNeeded();
  }

  @java.lang.Override
  public android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
    android.view.LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning into a component-wrapped context lets views inflated for this fragment reach its
    // component.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @java.lang.Override
  public final java.lang.Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @java.lang.Override
  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    // The first check avoids the lock after setup; the second, under the lock, keeps creation to
    // one manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @androidx.annotation.CallSuper()
  @androidx.annotation.MainThread()
  @java.lang.Override
  public void onAttach(android.app.Activity activity) {
    super.onAttach(activity);
    // A fragment attached again must come back to the same activity.
    dagger.hilt.internal.Preconditions.checkState(
        componentContext == null
            || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Mirrors the Context overload: wrap the context, then inject.
    initializeComponentContext();
    injectIfNeeded();
  }
}
