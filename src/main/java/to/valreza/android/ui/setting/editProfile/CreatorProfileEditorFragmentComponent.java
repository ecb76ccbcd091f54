/*
 * Declares the fragment-scoped entry point whose inject method the fragment base calls once on
 * attach to inject a SettingCreatorProfileEditorFragment.
 */
package to.valreza.android.ui.setting.editProfile;

import app.meta.ModuleInstallation;

import gq.FragmentComponentType;

import sq.OriginatingClass;

import uq.EntryPointMarker;

@OriginatingClass(
        topLevelClass = SettingCreatorProfileEditorFragment.class
)
@EntryPointMarker
@ModuleInstallation(FragmentComponentType.class)
public interface CreatorProfileEditorFragmentComponent {
    void injectCreatorProfileEditorFragment(SettingCreatorProfileEditorFragment fragment);
}
