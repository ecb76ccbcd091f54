/*
 * Declares the fragment-scoped entry point that the audio call settings fragment base calls once
 * on attach to inject a CelebAudioCallSettingFragment.
 */
package to.valreza.android.ui.setting.liveCall.celebSetting;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = CelebAudioCallSettingFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CelebAudioCallSettingComponent {
    void injectCelebAudioCallSettingFragment(CelebAudioCallSettingFragment fragment);
}
