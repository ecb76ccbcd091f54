/*
 * Hilt entry point in the fragment component for NotificationSettingPushFanFragment; its inject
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
   topLevelClass = NotificationSettingPushFanFragment.class
)
public interface NotificationSettingPushFanFragmentComponent {
   void inject(NotificationSettingPushFanFragment notificationSettingPushFanFragment);
}
