/*
 * Declares the fragment-scoped entry point whose inject method the fragment base calls once on
 * attach to inject a SettingCreatorProfileEditorFragment.
 */
package to.valreza.android.ui.setting.editProfile;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = SettingCreatorProfileEditorFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CreatorProfileEditorFragmentComponent {
    void injectCreatorProfileEditorFragment(SettingCreatorProfileEditorFragment fragment);
}
