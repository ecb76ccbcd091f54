/*
 * Hilt entry point in the fragment component for NotificationSettingPushCelebFragment; its inject
 * method runs once, from the fragment base's injectFragment.
 */
package to.valreza.android.ui.setting.notification;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.InstallIn;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(
   topLevelClass = NotificationSettingPushCelebFragment.class
)
public interface NotificationSettingPushCelebFragmentComponent {
   void inject(NotificationSettingPushCelebFragment notificationSettingPushCelebFragment);
}
