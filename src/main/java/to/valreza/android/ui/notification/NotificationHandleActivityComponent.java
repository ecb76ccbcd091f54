/*
 * Defines the interface that the activity's base class casts its component to before calling
 * inject on the activity.
 */
package to.valreza.android.ui.notification;

import app.meta.e_2;

import sq.a_2;

@a_2(
    topLevelClass = NotificationHandleActivity.class
)
@uq.e_2
@e_2(gq.a_2.class)
public interface NotificationHandleActivityComponent {
  void inject(NotificationHandleActivity activity);
}
