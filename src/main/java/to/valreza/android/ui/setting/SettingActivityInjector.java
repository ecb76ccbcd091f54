/*
 * Activity-component entry point that HiltSettingActivity.inject casts to, in order to inject
 * SettingActivity's members.
 */
package to.valreza.android.ui.setting;

import codegen.OriginatingClass;

import components.ActivityComponentType;

import install.InstallIn;

import support.ComponentEntryPoint;

@ComponentEntryPoint
@InstallIn(ActivityComponentType.class)
@OriginatingClass(topLevelClass = SettingActivity.class)
public interface SettingActivityInjector {
    void injectSettingActivity(SettingActivity settingActivity);
}
