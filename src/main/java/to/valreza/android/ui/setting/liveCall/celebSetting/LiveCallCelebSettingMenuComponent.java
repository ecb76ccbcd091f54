/*
 * Declares the fragment-scoped entry point whose one method the settings menu fragment base calls
 * on first attach to inject a LiveCallCelebSettingMenuFragment.
 */
package to.valreza.android.ui.setting.liveCall.celebSetting;

import app.meta.ModuleInstallation;

import gq.FragmentComponentType;

import sq.OriginatingClass;

import uq.EntryPointMarker;

@OriginatingClass(
        topLevelClass = LiveCallCelebSettingMenuFragment.class
)
@EntryPointMarker
@ModuleInstallation(FragmentComponentType.class)
public interface LiveCallCelebSettingMenuComponent {
    void injectLiveCallCelebSettingMenuFragment(LiveCallCelebSettingMenuFragment fragment);
}
