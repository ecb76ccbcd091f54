/*
 * Gives the paid-post config fragment its Hilt setup. On attach it wraps the host context in a
 * component context, then injects the concrete fragment once through its fragment component. The
 * component manager is built lazily and shared by generatedComponent, injectIfNeeded and the
 * inflater wrapping. Context wrapping always runs before injection, and getContext and
 * onGetLayoutInflater hand out the wrapped context rather than the raw one.
 */
package to.valreza.android.ui.setting.paidPost;

public abstract class PaidPostConfigFragmentBase extends androidx.fragment.app.Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked first check in getComponentManager sees a fully built manager made on
   * another thread.
   */
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  public final java.lang.Object componentLock = new java.lang.Object();

  /**
   * Set before inject runs, so when both onAttach overloads fire for one attach, only the first
   * one injects.
   */
  public boolean injected = false;

  public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  public android.content.ContextWrapper componentContext;

  public boolean disableGetContextFix;

  /**
   * Acts only while componentContext is null, so the wrapper and the flag come from the first
   * attach and stay fixed afterward.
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
      ((to.valreza.android.ui.setting.paidPost.PaidPostConfigFragmentComponent) this.generatedComponent()).inject((to.valreza.android.ui.setting.paidPost.PaidPostConfigFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @java.lang.Override
  public android.content.Context getContext() {
    // Once detached, no context is returned unless the fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // onAttach calls super.onAttach before its own setup, so a getContext call made during
    // super.onAttach builds the wrapper here.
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
    // Views inflated by this fragment get a context wrapped around the inflater's own context, so
    // they too can reach this fragment's component.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @java.lang.Override
  public final java.lang.Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @java.lang.Override
  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    // The outer check skips the lock once the manager exists; the inner check under the lock stops
    // two threads from each building one.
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
    // Same order as the Context overload: wrap first, then inject.
    initializeComponentContext();
    injectIfNeeded();
  }
}
