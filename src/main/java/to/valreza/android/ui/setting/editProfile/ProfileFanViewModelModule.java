/*
 * Registers SettingProfileFanViewModel under its fully qualified class name in two halves: the
 * binding module, installed in the view model component, puts the view model into the string-keyed
 * ViewModel map, and the key module, installed in the activity-retained component, returns the
 * bare key string for the key set.
 */
package to.valreza.android.ui.setting.editProfile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
        topLevelClass = SettingProfileFanViewModel.class
)
public final class ProfileFanViewModelModule {
    @Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class ProfileFanViewModelBinding {
        @Binds
        @IntoMap
        @StringKey("to.valreza.android.ui.setting.editProfile.SettingProfileFanViewModel")
        @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
        public abstract ViewModel bindViewModel(SettingProfileFanViewModel vm);
    }

    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class ProfileFanViewModelKey {
        @Provides
        @IntoSet
        @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
        public static String provideKey() {
            // Must match the StringKey value on bindViewModel exactly, since the two halves
            // meet only through this string.
            return "to.valreza.android.ui.setting.editProfile.SettingProfileFanViewModel";
        }
    }
}
