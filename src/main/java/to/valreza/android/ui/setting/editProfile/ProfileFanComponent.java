/*
 * Declares the fragment-scoped entry point through which the fan profile fragment base injects a
 * SettingProfileFanFragment on its first attach.
 */
package to.valreza.android.ui.setting.editProfile;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SettingProfileFanFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ProfileFanComponent {
    void injectProfileFanFragment(SettingProfileFanFragment fragment);
}
