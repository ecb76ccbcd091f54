/*
 * Entry point that the notice setting fragment base casts its component to; inject fills
 * VideoChatNoticeSettingFragment's members from the fragment component.
 */
package to.valreza.android.ui.setting.videochat;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.codegen.OriginatingElement;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = VideoChatNoticeSettingFragment.class
)
@GeneratedEntryPoint
public interface VideoChatNoticeSettingFragmentComponent {
  void inject(
      to.valreza.android.ui.setting.videochat.VideoChatNoticeSettingFragment videoChatNoticeSettingFragment);
}
