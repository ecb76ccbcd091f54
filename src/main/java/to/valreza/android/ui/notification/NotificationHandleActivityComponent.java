/*
 * Defines the interface that the activity's base class casts its component to before calling
 * inject on the activity.
 */
package to.valreza.android.ui.notification;

import dagger.hilt.InstallIn;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = NotificationHandleActivity.class
)
@dagger.hilt.internal.GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface NotificationHandleActivityComponent {
  void inject(NotificationHandleActivity activity);
}
