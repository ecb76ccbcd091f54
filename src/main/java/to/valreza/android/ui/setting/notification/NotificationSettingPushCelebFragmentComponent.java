/*
 * Hilt entry point in the fragment component for NotificationSettingPushCelebFragment; its inject
 * method runs once, from the fragment base's injectFragment.
 */
package to.valreza.android.ui.setting.notification;

import codegen.OriginatingClass;

import components.FragmentComponentType;

import injection.GeneratedEntryPoint;

import install.InstallIn;

@GeneratedEntryPoint
@InstallIn({FragmentComponentType.class})
@OriginatingClass(
   topLevelClass = NotificationSettingPushCelebFragment.class
)
public interface NotificationSettingPushCelebFragmentComponent {
   void inject(NotificationSettingPushCelebFragment notificationSettingPushCelebFragment);
}
