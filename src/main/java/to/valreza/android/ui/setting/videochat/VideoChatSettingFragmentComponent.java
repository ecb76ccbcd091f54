/*
 * Entry point that the video chat setting fragment base casts its component to; inject fills
 * VideoChatSettingFragment's members from the fragment component.
 */
package to.valreza.android.ui.setting.videochat;

import components.FragmentComponentType;

import app.meta.ModuleInstallation;

import internal.GeneratedEntryPoint;

import origin.OriginatingClass;

@ModuleInstallation(FragmentComponentType.class)
@OriginatingClass(
    topLevelClass = VideoChatSettingFragment.class
)
@GeneratedEntryPoint
public interface VideoChatSettingFragmentComponent {
  void inject(
      to.valreza.android.ui.setting.videochat.VideoChatSettingFragment videoChatSettingFragment);
}
