/*
 * Supplies Hilt member injection for LiveCallFanSettingFragment. On attach, it wraps the host
 * context in a component-aware ContextWrapper and then injects the concrete fragment through a
 * lazily built FragmentComponentManager, exactly once. getContext and onGetLayoutInflater hand out
 * that wrapper so lookups and inflated views reach the fragment's component. Both onAttach
 * overloads run initializeContext before injectFragment.
 */
package to.valreza.android.ui.setting.liveCall.fanSetting;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class LiveCallFanSettingFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
   /**
    * Null until the first initializeContext call and never replaced afterwards, which is why
    * onAttach(Activity) refuses a second attach to a different activity.
    */
   public ContextWrapper componentContext;
   /**
    * Set from FragmentGetContextFix.isFragmentGetContextFixDisabled on the original context; when true, getContext keeps
    * serving the wrapper even after super.getContext() has become null.
    */
   public boolean needsContextFix;
   /**
    * Volatile so the unlocked first read in componentManager sees a fully built manager or null,
    * never a half-published one.
    */
   public volatile FragmentComponentManager cachedComponentManager;
   public final Object componentLock = new Object();
   /**
    * Guards injectFragment so members are injected once, even though both onAttach overloads call
    * it and a fragment can be attached again.
    */
   public boolean injected = false;

   public LiveCallFanSettingFragmentBase() {
   }

   public LiveCallFanSettingFragmentBase(int contentLayoutId) {
      super(contentLayoutId);
   }

   @Override
   @CallSuper
   @MainThread
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper currentContext = this.componentContext;
      boolean sameActivity;
      if (currentContext != null) {
         // Compares the activity beneath the stored wrapper with the new one; on a first attach
         // there is no wrapper, so the check passes.
         sameActivity = FragmentComponentManager.findActivity(currentContext) == activity;
      } else {
         sameActivity = true;
      }

      // Throws if the fragment is reattached to another activity, since the cached wrapper and
      // injected members still belong to the first one.
      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeContext();
      this.injectFragment();
   }

   public void injectFragment() {
      if (!this.injected) {
         // The flag is set before inject runs, so an exception thrown from inject is not retried
         // on a later attach.
         this.injected = true;
         ((LiveCallFanSettingFragmentComponent)this.generatedComponent()).inject((LiveCallFanSettingFragment)UnsafeCasts.unsafeCast(this));
      }
   }

   @Override
   public Context getContext() {
      // When detached, this returns null unless needsContextFix was recorded; in that case it
      // returns the cached wrapper instead.
      if (super.getContext() == null && !this.needsContextFix) {
         return null;
      } else {
         // Builds the wrapper on demand if getContext is reached while attached but before
         // onAttach has initialized it.
         this.initializeContext();
         return this.componentContext;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hands the framework's default factory to Hilt's fragment factory, which falls back to it
      // for view models Hilt does not build.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   @CallSuper
   public void onAttach(Context context) {
      super.onAttach(context);
      // Same order as the Activity overload, but without the same-activity check.
      this.initializeContext();
      this.injectFragment();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater defaultInflater = super.onGetLayoutInflater(savedInstanceState);
      // Clones the inflater onto a component-aware wrapper so views inflated by this fragment see
      // its component rather than the bare activity context.
      return defaultInflater.cloneInContext(FragmentComponentManager.createContextWrapper(defaultInflater, this));
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   // Double-checked locking so the component manager is created only once.
   @Override
   public final FragmentComponentManager componentManager() {
      if (this.cachedComponentManager == null) {
         synchronized (this.componentLock) {
            if (this.cachedComponentManager == null) {
               this.cachedComponentManager = this.createComponentManager();
            }
         }
      }
      return this.cachedComponentManager;
   }

   /**
    * Not final, so a subclass can supply a different manager; it is called at most once because
    * componentManager caches the result under componentLock.
    */
   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   public final void initializeContext() {
      // A no-op once the wrapper exists; both fields are set together from the same
      // super.getContext() value.
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }
}
