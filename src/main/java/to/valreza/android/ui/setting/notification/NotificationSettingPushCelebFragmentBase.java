/*
 * Hilt injection support for NotificationSettingPushCelebFragment, layered over BaseFragment. The
 * first attach builds a component-aware ContextWrapper, then injects the fragment once via a
 * FragmentComponentManager that is created lazily under componentLock. getContext and
 * onGetLayoutInflater expose that wrapper afterwards. Both onAttach overloads call
 * initializeContext before injectFragment, and that order must be kept.
 */
package to.valreza.android.ui.setting.notification;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class NotificationSettingPushCelebFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
   /**
    * Null until the first attach, then fixed; onAttach(Activity) enforces that it stays tied to
    * one activity.
    */
   public ContextWrapper componentContext;
   /**
    * Holds FragmentGetContextFix.isFragmentGetContextFixDisabled for the original context; when true, getContext keeps
    * returning the wrapper after detach.
    */
   public boolean needsContextFix;
   /**
    * Volatile so the unlocked read in componentManager only ever sees null or a complete manager.
    */
   public volatile FragmentComponentManager cachedComponentManager;
   public final Object componentLock = new Object();
   /**
    * One-shot flag; repeated attaches or both onAttach overloads still inject only once.
    */
   public boolean injected = false;

   @Override
   @CallSuper
   @MainThread
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper currentContext = this.componentContext;
      boolean sameActivity;
      if (currentContext != null) {
         // Looks up the activity under the existing wrapper; with no wrapper yet, the attach is
         // treated as the same activity.
         sameActivity = FragmentComponentManager.findActivity(currentContext) == activity;
      } else {
         sameActivity = true;
      }

      // Throws on reattach to a different activity, since the cached wrapper and injected
      // dependencies still belong to the earlier one.
      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeContext();
      this.injectFragment();
   }

   public void injectFragment() {
      if (!this.injected) {
         // Flipped before the inject call, so an exception from inject leaves the fragment
         // uninjected with no retry.
         this.injected = true;
         ((NotificationSettingPushCelebFragmentComponent)this.generatedComponent()).inject((NotificationSettingPushCelebFragment)UnsafeCasts.unsafeCast(this));
      }
   }

   @Override
   public Context getContext() {
      // When super.getContext() is null, this yields null unless the context fix flag is set.
      if (super.getContext() == null && !this.needsContextFix) {
         return null;
      } else {
         // Creates the wrapper lazily if a caller asks for the context while attached but before
         // onAttach initialized it.
         this.initializeContext();
         return this.componentContext;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's fragment factory handles its registered view models and falls back to the framework
      // default passed in.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   @CallSuper
   public void onAttach(Context context) {
      super.onAttach(context);
      // Mirrors the Activity overload's ordering but skips the same-activity check.
      this.initializeContext();
      this.injectFragment();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater defaultInflater = super.onGetLayoutInflater(savedInstanceState);
      // Inflation goes through a wrapper around this inflater, so inflated views can reach the
      // fragment's component.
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
    * Subclasses may override this; caching in componentManager limits it to a single call per
    * instance.
    */
   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   public final void initializeContext() {
      // Only the first call does work; the wrapper and the fix flag are derived from the same
      // super.getContext() value.
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }
}
