/*
 * Hilt entry point, installed in the fragment component, whose inject method fills
 * NotificationSettingEmailFragment's members; the fragment base calls it once from injectFragment.
 */
package to.valreza.android.ui.setting.notification;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.InstallIn;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(
   topLevelClass = NotificationSettingEmailFragment.class
)
public interface NotificationSettingEmailFragmentComponent {
   void inject(NotificationSettingEmailFragment notificationSettingEmailFragment);
}
