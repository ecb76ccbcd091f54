/*
 * Adds Hilt injection to NotificationSettingEmailFragment on top of BaseFragment. Attaching builds
 * a component-aware ContextWrapper once, then injects the concrete fragment once through a
 * FragmentComponentManager that is created lazily under a lock. The wrapper is then what
 * getContext returns and what the layout inflater is cloned onto. initializeContext must precede
 * injectFragment, and both onAttach overloads keep that order.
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

public abstract class NotificationSettingEmailFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
   /**
    * Created on first attach and kept for the fragment's lifetime; a reattach to a different
    * activity is rejected rather than replacing it.
    */
   public ContextWrapper componentContext;
   /**
    * Recorded once from FragmentGetContextFix.isFragmentGetContextFixDisabled; it decides whether getContext still returns
    * the wrapper after detachment.
    */
   public boolean needsContextFix;
   /**
    * Volatile so the double-checked read in componentManager never observes a partly constructed
    * manager.
    */
   public volatile FragmentComponentManager cachedComponentManager;
   public final Object componentLock = new Object();
   /**
    * Prevents a second inject when both onAttach overloads fire or the fragment is attached again.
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
         // findActivity walks down from the stored wrapper to its activity; the check only matters
         // from the second attach on.
         sameActivity = FragmentComponentManager.findActivity(currentContext) == activity;
      } else {
         sameActivity = true;
      }

      // Fails fast on a reattach to a new activity, because the cached wrapper and injected
      // members would still point at the old one.
      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeContext();
      this.injectFragment();
   }

   public void injectFragment() {
      if (!this.injected) {
         // Set before injecting, so a failing inject is not attempted again on the next attach.
         this.injected = true;
         ((NotificationSettingEmailFragmentComponent)this.generatedComponent()).inject((NotificationSettingEmailFragment)UnsafeCasts.unsafeCast(this));
      }
   }

   @Override
   public Context getContext() {
      // Returns null while detached, unless the context fix flag asks to keep the wrapper
      // available.
      if (super.getContext() == null && !this.needsContextFix) {
         return null;
      } else {
         // Lazily builds the wrapper if getContext runs while attached but before onAttach has
         // initialized it.
         this.initializeContext();
         return this.componentContext;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the framework default so Hilt can build its registered view models and defer to the
      // default for the rest.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   @CallSuper
   public void onAttach(Context context) {
      super.onAttach(context);
      // Same initialize-then-inject order as the Activity overload, without the activity
      // comparison.
      this.initializeContext();
      this.injectFragment();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater defaultInflater = super.onGetLayoutInflater(savedInstanceState);
      // The cloned inflater carries the fragment's wrapper, so views inflated here resolve against
      // this fragment's component.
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
    * Overridable hook; componentManager guarantees it runs at most once per instance.
    */
   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   public final void initializeContext() {
      // Runs its body only on the first call; both fields come from the same super.getContext()
      // result.
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }
}
