/*
 * Fragment-component entry point through which HiltSettingWelcomeMessageEditorFragment.inject
 * fills SettingWelcomeMessageEditorFragment's members; it is called at most once per fragment
 * instance.
 */
package to.valreza.android.ui.setting.chatSetting.welcomeMessage;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = SettingWelcomeMessageEditorFragment.class)
public interface SettingWelcomeMessageEditorFragmentInjector {
    void injectSettingWelcomeMessageEditorFragment(
            SettingWelcomeMessageEditorFragment settingWelcomeMessageEditorFragment);
}
