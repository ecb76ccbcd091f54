/*
 * Base broadcast receiver that fills the injected fields of its VideoChatActionReceiver subclass
 * when the first broadcast arrives. It gets the receiver component from the delivering context.
 */
package to.valreza.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

import dagger.hilt.internal.UnsafeCasts;

public abstract class VideoChatActionReceiverBase extends BroadcastReceiver {
  /**
   * Volatile so the check outside the lock sees a write made by another thread inside it.
   */
  public volatile boolean injected = false;

  public final Object lock = new Object();

  public final boolean enabled;

  public VideoChatActionReceiverBase() {
    enabled = false;
  }

  // Injects the receiver once, guarded by double-checked locking.
  public void inject(Context context) {
    if (!injected) {
      synchronized (lock) {
        if (!injected) {
          ((VideoChatActionReceiverComponent)BroadcastReceiverComponentManager.generatedComponent(context)).inject(((VideoChatActionReceiver) UnsafeCasts.unsafeCast(this)));
          // Set only after injection returns, so if injection throws, the next broadcast tries
          // again.
          injected = true;
        }
      }
    }
  }

  @Override
  @androidx.annotation.CallSuper
  public void onReceive(Context context, Intent intent) {
    // Runs on every broadcast, but only the first one injects, because of the flag.
    inject(context);
  }
}
