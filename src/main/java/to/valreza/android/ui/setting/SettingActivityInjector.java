/*
 * Activity-component entry point that HiltSettingActivity.inject casts to, in order to inject
 * SettingActivity's members.
 */
package to.valreza.android.ui.setting;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = SettingActivity.class)
public interface SettingActivityInjector {
    void injectSettingActivity(SettingActivity settingActivity);
}
