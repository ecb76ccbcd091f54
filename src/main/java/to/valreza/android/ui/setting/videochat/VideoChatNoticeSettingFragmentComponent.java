/*
 * Entry point that the notice setting fragment base casts its component to; inject fills
 * VideoChatNoticeSettingFragment's members from the fragment component.
 */
package to.valreza.android.ui.setting.videochat;

import components.FragmentComponentType;

import app.meta.ModuleInstallation;

import internal.GeneratedEntryPoint;

import origin.OriginatingClass;

@ModuleInstallation(FragmentComponentType.class)
@OriginatingClass(
    topLevelClass = VideoChatNoticeSettingFragment.class
)
@GeneratedEntryPoint
public interface VideoChatNoticeSettingFragmentComponent {
  void inject(
      to.valreza.android.ui.setting.videochat.VideoChatNoticeSettingFragment videoChatNoticeSettingFragment);
}
