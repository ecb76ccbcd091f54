/*
 * Declares the fragment-scoped entry point whose one method the settings menu fragment base calls
 * on first attach to inject a LiveCallCelebSettingMenuFragment.
 */
package to.valreza.android.ui.setting.liveCall.celebSetting;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = LiveCallCelebSettingMenuFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LiveCallCelebSettingMenuComponent {
    void injectLiveCallCelebSettingMenuFragment(LiveCallCelebSettingMenuFragment fragment);
}
