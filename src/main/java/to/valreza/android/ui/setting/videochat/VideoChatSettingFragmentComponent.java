/*
 * Entry point that the video chat setting fragment base casts its component to; inject fills
 * VideoChatSettingFragment's members from the fragment component.
 */
package to.valreza.android.ui.setting.videochat;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.codegen.OriginatingElement;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = VideoChatSettingFragment.class
)
@GeneratedEntryPoint
public interface VideoChatSettingFragmentComponent {
  void inject(
      to.valreza.android.ui.setting.videochat.VideoChatSettingFragment videoChatSettingFragment);
}
