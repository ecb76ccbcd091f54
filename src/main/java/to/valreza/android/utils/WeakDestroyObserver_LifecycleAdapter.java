/*
 * Forwards lifecycle events to a WeakDestroyObserver and reacts only to ON_DESTROY, by calling its
 * onDestroy. Every other event, and the onAny pass, is ignored.
 */
package to.valreza.android.utils;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Synthesized class based on {@link WeakDestroyObserver}
 */
public class WeakDestroyObserver_LifecycleAdapter implements GeneratedAdapter {
  public final WeakDestroyObserver receiver;

  public WeakDestroyObserver_LifecycleAdapter(WeakDestroyObserver receiver) {
    this.receiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_DESTROY) {
      // Without a logger the call is made directly. With a logger, it goes ahead only if the
      // logger approves "onDestroy" for call type 1, which prevents a second call for the same
      // event.
      if (!hasLogger || logger.approveCall("onDestroy", 1)) {
        receiver.onDestroy();
      }
      return;
    }
  }
}
