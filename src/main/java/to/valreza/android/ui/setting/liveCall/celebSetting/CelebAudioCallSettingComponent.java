/*
 * Declares the fragment-scoped entry point that the audio call settings fragment base calls once
 * on attach to inject a CelebAudioCallSettingFragment.
 */
package to.valreza.android.ui.setting.liveCall.celebSetting;

import app.meta.ModuleInstallation;

import gq.FragmentComponentType;

import sq.OriginatingClass;

import uq.EntryPointMarker;

@OriginatingClass(
        topLevelClass = CelebAudioCallSettingFragment.class
)
@EntryPointMarker
@ModuleInstallation(FragmentComponentType.class)
public interface CelebAudioCallSettingComponent {
    void injectCelebAudioCallSettingFragment(CelebAudioCallSettingFragment fragment);
}
