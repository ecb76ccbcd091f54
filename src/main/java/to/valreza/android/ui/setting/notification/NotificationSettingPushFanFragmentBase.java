/*
 * Hilt injection support for NotificationSettingPushFanFragment on top of BaseFragment. Attaching
 * creates a component-aware ContextWrapper once and injects the fragment once through a
 * FragmentComponentManager built lazily under componentLock. From then on, getContext and the
 * cloned layout inflater hand out that wrapper. initializeContext has to run before
 * injectFragment, which both onAttach overloads ensure.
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

public abstract class NotificationSettingPushFanFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
   /**
    * Set on first attach and never reassigned; reattaching to a different activity trips the check
    * in onAttach(Activity).
    */
   public ContextWrapper componentContext;
   /**
    * Captured from FragmentGetContextFix.isFragmentGetContextFixDisabled; when true, getContext continues to return the
    * wrapper once the fragment is detached.
    */
   public boolean needsContextFix;
   /**
    * Volatile publication for the double-checked locking in componentManager.
    */
   public volatile FragmentComponentManager cachedComponentManager;
   public final Object componentLock = new Object();
   /**
    * Keeps injection to a single run across both onAttach overloads and repeated attaches.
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
         // Resolves the activity behind the stored wrapper; on the first attach there is none, so
         // the attach counts as the same activity.
         sameActivity = FragmentComponentManager.findActivity(currentContext) == activity;
      } else {
         sameActivity = true;
      }

      // Rejects attaching to a second activity, because the existing wrapper and injected members
      // were built for the first.
      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeContext();
      this.injectFragment();
   }

   public void injectFragment() {
      if (!this.injected) {
         // Marked before injecting, so a thrown exception from inject is not retried on a later
         // attach.
         this.injected = true;
         ((NotificationSettingPushFanFragmentComponent)this.generatedComponent()).inject((NotificationSettingPushFanFragment)UnsafeCasts.unsafeCast(this));
      }
   }

   @Override
   public Context getContext() {
      // Detached fragments get null here unless needsContextFix was recorded as true.
      if (super.getContext() == null && !this.needsContextFix) {
         return null;
      } else {
         // Builds the wrapper on demand when getContext is called while attached but before
         // onAttach has initialized it.
         this.initializeContext();
         return this.componentContext;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Routes view model creation through Hilt, with the framework's default factory as the
      // fallback.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   @CallSuper
   public void onAttach(Context context) {
      super.onAttach(context);
      // Keeps the initialize-then-inject order, without comparing activities.
      this.initializeContext();
      this.injectFragment();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater defaultInflater = super.onGetLayoutInflater(savedInstanceState);
      // The cloned inflater's context is the fragment wrapper, so inflated views see the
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
    * Can be overridden; the cache in componentManager means it is invoked at most once per
    * instance.
    */
   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   public final void initializeContext() {
      // Does work only while the wrapper is null; both fields come from one super.getContext()
      // value.
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }
}
