/*
 * Declares the fragment-scoped entry point through which the fan profile fragment base injects a
 * SettingProfileFanFragment on its first attach.
 */
package to.valreza.android.ui.setting.editProfile;

import app.meta.ModuleInstallation;

import gq.FragmentComponentType;

import sq.OriginatingClass;

import uq.EntryPointMarker;

@OriginatingClass(topLevelClass = SettingProfileFanFragment.class)
@EntryPointMarker
@ModuleInstallation(FragmentComponentType.class)
public interface ProfileFanComponent {
    void injectProfileFanFragment(SettingProfileFanFragment fragment);
}
