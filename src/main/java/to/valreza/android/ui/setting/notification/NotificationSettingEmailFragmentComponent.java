/*
 * Hilt entry point, installed in the fragment component, whose inject method fills
 * NotificationSettingEmailFragment's members; the fragment base calls it once from injectFragment.
 */
package to.valreza.android.ui.setting.notification;

import codegen.OriginatingClass;

import components.FragmentComponentType;

import injection.GeneratedEntryPoint;

import install.InstallIn;

@GeneratedEntryPoint
@InstallIn({FragmentComponentType.class})
@OriginatingClass(
   topLevelClass = NotificationSettingEmailFragment.class
)
public interface NotificationSettingEmailFragmentComponent {
   void inject(NotificationSettingEmailFragment notificationSettingEmailFragment);
}
