/*
 * Entry point Hilt installs in the fragment component; its inject method fills
 * LiveCallFanSettingFragment's members and is called once from the fragment base's injectFragment.
 */
package to.valreza.android.ui.setting.liveCall.fanSetting;

import codegen.OriginatingClass;

import components.FragmentComponentType;

import injection.GeneratedEntryPoint;

import install.InstallIn;

@GeneratedEntryPoint
@InstallIn({FragmentComponentType.class})
@OriginatingClass(
   topLevelClass = LiveCallFanSettingFragment.class
)
public interface LiveCallFanSettingFragmentComponent {
   void inject(LiveCallFanSettingFragment liveCallFanSettingFragment);
}
