/*
 * Base for a Firebase messaging service that fills the injected fields of its MessagingService
 * subclass. onCreate calls inject, which gets the service component through the lazily created
 * component manager. It then passes this object, cast to MessagingService, to the component's
 * inject method.
 */
package to.valreza.android.service;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class MessagingServiceBase extends FirebaseMessagingService implements
    GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked null check in componentManager sees a fully built manager from any
   * thread.
   */
  public volatile ServiceComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  // Lazily creates the component manager using double-checked locking.
  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }
  public void inject() {
    // The flag is set before the component call, so every later call, from onCreate or elsewhere,
    // skips injection.
    if (!injected) {
      injected = true;
      ((MessagingServiceComponent)generatedComponent()).inject(((MessagingService) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  @androidx.annotation.CallSuper
  public void onCreate() {
    // Injection runs before super.onCreate so the injected fields are already set when the parent
    // service's creation logic runs.
    inject();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
