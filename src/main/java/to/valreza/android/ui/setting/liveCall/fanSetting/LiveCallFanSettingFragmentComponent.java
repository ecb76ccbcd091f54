/*
 * Entry point Hilt installs in the fragment component; its inject method fills
 * LiveCallFanSettingFragment's members and is called once from the fragment base's injectFragment.
 */
package to.valreza.android.ui.setting.liveCall.fanSetting;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.InstallIn;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(
   topLevelClass = LiveCallFanSettingFragment.class
)
public interface LiveCallFanSettingFragmentComponent {
   void inject(LiveCallFanSettingFragment liveCallFanSettingFragment);
}
