/*
 * Gives the video chat notice setting fragment its Hilt setup. On attach the host context is
 * wrapped in a component context, then the concrete fragment is injected once through its fragment
 * component. A lazily built, lock-guarded component manager is shared by generatedComponent,
 * injectIfNeeded and the inflater wrapping. The context must be wrapped before injection, and
 * getContext and onGetLayoutInflater return wrapped contexts.
 */
package to.valreza.android.ui.setting.videochat;

public abstract class VideoChatNoticeSettingFragmentBase extends androidx.fragment.app.Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked check in getComponentManager never sees a partly built manager from
   * another thread.
   */
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  public final java.lang.Object componentLock = new java.lang.Object();

  /**
   * Flipped before inject so the second of the two onAttach overloads does not inject again.
   */
  public boolean injected = false;

  public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  public android.content.ContextWrapper componentContext;

  public boolean disableGetContextFix;

  /**
   * Runs its body only once; later attaches keep the first wrapper and the flag read from the
   * first host context.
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
      ((to.valreza.android.ui.setting.videochat.VideoChatNoticeSettingFragmentComponent) this.generatedComponent()).inject((to.valreza.android.ui.setting.videochat.VideoChatNoticeSettingFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @java.lang.Override
  public android.content.Context getContext() {
    // Once detached, no context is returned unless the fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // onAttach calls super.onAttach before initializing, so a getContext call made inside
    // super.onAttach creates the wrapper here.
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
    // The inflater is cloned into a component-wrapped context so views it inflates can reach this
    // fragment's component.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @java.lang.Override
  public final java.lang.Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @java.lang.Override
  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    // Double-checked: no locking once the manager exists, and the recheck under the lock keeps two
    // threads from each creating one.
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
    // Same order as the Context overload: wrap the context, then inject.
    initializeComponentContext();
    injectIfNeeded();
  }
}
