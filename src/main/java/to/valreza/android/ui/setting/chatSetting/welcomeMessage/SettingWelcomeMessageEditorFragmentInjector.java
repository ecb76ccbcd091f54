/*
 * Fragment-component entry point through which HiltSettingWelcomeMessageEditorFragment.inject
 * fills SettingWelcomeMessageEditorFragment's members; it is called at most once per fragment
 * instance.
 */
package to.valreza.android.ui.setting.chatSetting.welcomeMessage;

import codegen.OriginatingClass;

import components.FragmentComponentType;

import install.InstallIn;

import support.ComponentEntryPoint;

@ComponentEntryPoint
@InstallIn(FragmentComponentType.class)
@OriginatingClass(topLevelClass = SettingWelcomeMessageEditorFragment.class)
public interface SettingWelcomeMessageEditorFragmentInjector {
    void injectSettingWelcomeMessageEditorFragment(
            SettingWelcomeMessageEditorFragment settingWelcomeMessageEditorFragment);
}
